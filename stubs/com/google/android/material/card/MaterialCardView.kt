// Stands in for MaterialCardView: here a FrameLayout on a plain light card background.
package com.google.android.material.card

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class MaterialCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        if (background == null) setBackgroundColor(0xFFD6E4F0.toInt())
    }
}
