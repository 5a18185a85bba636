// Stands in for Navigation's findNavController: the controller kept on the activity's nav host view.
package androidx.navigation

import android.app.Activity
import android.view.View

object Navigation {
    @JvmStatic
    fun findNavController(activity: Activity, viewId: Int): NavController =
        activity.findViewById<View>(viewId)?.tag as? NavController
            ?: throw IllegalStateException("Activity $activity does not have a NavController set on $viewId")
}
