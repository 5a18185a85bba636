// Stands in for ViewPager; only PageTransformer is used.
package androidx.viewpager.widget

import android.view.View

class ViewPager private constructor() {
    fun interface PageTransformer {
        fun transformPage(view: View, position: Float)
    }
}
