// Stands in for MaterialCardView: here a plain FrameLayout.
package com.google.android.material.card

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class MaterialCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
