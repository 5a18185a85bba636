// Stands in for the zipoapps permission requesters: they ask the activity for the permissions for real.
package com.zipoapps.permissions

import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity

/** Built before the activity's onCreate, it registers for the answers to its requests. */
open class MultiplePermissionsRequester(val activity: FragmentActivity, val permissions: Array<String>) {
    private var onGranted: (() -> Unit)? = null
    private val requestCode = activity.registerPermissionCallback { results ->
        val granted = results.isNotEmpty() && results.all { it == PackageManager.PERMISSION_GRANTED }
        val callback = onGranted
        onGranted = null
        if (granted) callback?.invoke()
    }

    /** Runs onGranted at once when every permission is held, else asks and runs it on a grant. */
    fun request(onGranted: () -> Unit) {
        if (permissions.all { activity.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }) {
            onGranted()
        } else {
            this.onGranted = onGranted
            activity.requestPermissions(permissions, requestCode)
        }
    }
}

class PermissionRequester(activity: FragmentActivity, permission: String) :
    MultiplePermissionsRequester(activity, arrayOf(permission))
