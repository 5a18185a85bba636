// Stands in for Glide's Lifecycle and LifecycleListener.
package com.bumptech.glide.manager

interface Lifecycle {
    fun addListener(listener: LifecycleListener)
    fun removeListener(listener: LifecycleListener)
}

interface LifecycleListener {
    fun onStart()
    fun onStop()
    fun onDestroy()
}
