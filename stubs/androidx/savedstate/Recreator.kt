// Stands in for androidx.savedstate's Recreator.
package androidx.savedstate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Unlike the androidx Recreator, this only removes itself on ON_CREATE and recreates nothing.
 */
class Recreator(private val owner: LifecycleOwner) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) owner.lifecycle.removeObserver(this)
    }
}
