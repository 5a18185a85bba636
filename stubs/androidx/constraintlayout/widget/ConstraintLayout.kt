// Stands in for ConstraintLayout: here a plain vertical LinearLayout.
package androidx.constraintlayout.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class ConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Children stack vertically; constraints are ignored, unlike ConstraintLayout.
     */
    init {
        orientation = VERTICAL
    }
}
