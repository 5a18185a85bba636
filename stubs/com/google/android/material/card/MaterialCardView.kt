// Stands in for MaterialCardView: here a FrameLayout on a plain light card background with a thin darker edge.
package com.google.android.material.card

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout

open class MaterialCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        // Fixed colors; Material themes the card.
        if (background == null) background = GradientDrawable().apply {
            setColor(0xFFD6E4F0.toInt())
            setStroke(2, 0xFF8FA9C2.toInt())
        }
    }
}
