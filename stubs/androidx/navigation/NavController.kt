// Stands in for Navigation's NavController: follows the app's nav graph with fragment transactions on the activity's back stack.
package androidx.navigation

import android.os.Bundle
import android.util.Xml
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import navigation.GraphDestination
import org.xmlpull.v1.XmlPullParser

class NavController(private val activity: FragmentActivity, private val containerId: Int) {
    private class Action(val destination: Int, val popUpTo: Int, val inclusive: Boolean)

    private val destinations = HashMap<Int, NavDestination>()
    private val actions = HashMap<Int, Action>()
    private lateinit var graph: GraphDestination
    private var rootId = 0
    private val fragments get() = activity.supportFragmentManager

    /** Reads the graph's fragments and actions, then shows its start destination. */
    fun setGraph(graphResId: Int) {
        val parser = activity.resources.getXml(graphResId)
        val attrs = Xml.asAttributeSet(parser)
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            val values = (0 until attrs.attributeCount).associate { attrs.getAttributeName(it) to it }
            fun ref(name: String) = values[name]?.let { attrs.getAttributeResourceValue(it, 0) } ?: 0
            when (parser.name) {
                "navigation" -> graph = GraphDestination(ref("id"), ref("startDestination"))
                "fragment" -> destinations[ref("id")] = NavDestination(ref("id"), values["name"]?.let { attrs.getAttributeValue(it) })
                "action" -> actions[ref("id")] = Action(ref("destination"), ref("popUpTo"),
                    values["popUpToInclusive"]?.let { attrs.getAttributeBooleanValue(it, false) } ?: false)
            }
        }
        rootId = graph.startDestination
        show(rootId, null, false)
    }

    fun navigate(id: Int) = navigate(id, null)

    /** An id may be an action (its destination is shown, after popping up to popUpTo) or a destination. */
    fun navigate(id: Int, args: Bundle?) {
        val action = actions[id]
        var addToBackStack = true
        if (action != null && action.popUpTo != 0) {
            val name = action.popUpTo.toString()
            if ((0 until fragments.backStackEntryCount).any { fragments.getBackStackEntryAt(it).name == name }) {
                fragments.popBackStack(name, if (action.inclusive) FragmentManager.POP_BACK_STACK_INCLUSIVE else 0)
            } else if (action.popUpTo == rootId) {
                fragments.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                addToBackStack = !action.inclusive
            }
        }
        show(action?.destination ?: id, args, addToBackStack)
    }

    fun popBackStack(): Boolean = fragments.popBackStackImmediate()

    /** The graph, the root screen, then one entry for each screen on the back stack. */
    val backQueue: ArrayDeque<NavBackStackEntry>
        get() = ArrayDeque(listOf(graph, destinations.getValue(rootId)).map(::NavBackStackEntry) +
            (0 until fragments.backStackEntryCount).map { NavBackStackEntry(destinations.getValue(fragments.getBackStackEntryAt(it).name.toInt())) })

    private fun show(id: Int, args: Bundle?, addToBackStack: Boolean) {
        val destination = destinations[id]
            ?: throw IllegalArgumentException("Navigation destination ${activity.resources.getResourceName(id)} is unknown to this NavController")
        // The class name is loaded as written, whereas Navigation puts the app's package name
        // before one starting with a dot.
        val fragment = activity.classLoader.loadClass(destination.className).getDeclaredConstructor().newInstance() as Fragment
        fragment.arguments = args
        val transaction = fragments.beginTransaction().replace(containerId, fragment)
        if (addToBackStack) transaction.addToBackStack(id.toString()) else rootId = id
        transaction.commit()
    }
}
