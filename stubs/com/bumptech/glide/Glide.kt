// Stands in for Glide's request entry point, manager and builder.
package com.bumptech.glide

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

object Glide {
    @JvmStatic
    fun with(context: Context): RequestManager = RequestManager(context)
}

class RequestManager(val context: Context) {
    fun asDrawable(): RequestBuilder = RequestBuilder(context)
    fun load(model: Any?): RequestBuilder = asDrawable().load(model)
}

class RequestBuilder(val context: Context) {
    var model: Any? = null
        private set
    fun load(model: Any?): RequestBuilder = apply { this.model = model }
    /** Shows the model at once; a String is read as a Uri, null clears the view. */
    fun into(view: ImageView) {
        // Loads on the calling thread, unlike Glide, which decodes off the main thread.
        when (val m = model) {
            null -> view.setImageDrawable(null)
            is Int -> view.setImageResource(m)
            is Drawable -> view.setImageDrawable(m)
            is Uri -> show(view, m)
            is String -> show(view, Uri.parse(m))
            else -> throw IllegalArgumentException("Unsupported model type: ${m.javaClass.name}")
        }
    }

    /** Decodes the image itself, as Glide does; one that cannot be read leaves the view empty (a failed load). */
    private fun show(view: ImageView, uri: Uri) = view.setImageBitmap(
        runCatching { context.contentResolver.openInputStream(uri)!!.use(BitmapFactory::decodeStream) }.getOrNull()
    )
}
