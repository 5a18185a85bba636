package base

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.solronix.android.auto.carplay.R

/**
 * Base of the app's activities: once the content view holds nav_host_fragment, a controller for
 * the nav graph is kept on it and shows the graph's start destination.
 */
open class BaseActivity : FragmentActivity() {
    override fun onContentChanged() {
        super.onContentChanged()
        // Activities whose content lacks nav_host_fragment keep no controller.
        val host = findViewById<View>(R.id.nav_host_fragment) ?: return
        // The tag holds the controller, so a later content change neither builds a second one nor
        // resets the graph.
        if (host.tag == null) {
            host.tag = NavController(this, R.id.nav_host_fragment).apply { setGraph(R.xml.nav_graph) }
        }
    }
}
