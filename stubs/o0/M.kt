// Stands in for Navigation's findNavController (obfuscated as o0.M.a): the controller kept on the activity's nav host view.
package o0

import android.app.Activity
import android.view.View
import android.view.ViewGroup

object M {
    @JvmStatic
    fun a(activity: Activity): t_2 =
        find(activity.window.decorView) ?: throw IllegalStateException("Activity $activity does not have a NavController set")

    private fun find(view: View): t_2? = view.tag as? t_2
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
}
