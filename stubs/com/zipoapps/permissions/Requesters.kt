// Stands in for the zipoapps permission requesters (plain).
package com.zipoapps.permissions

import android.app.Activity

class MultiplePermissionsRequester(val activity: Activity, val permissions: Array<String>)

class PermissionRequester(val activity: Activity, val permission: String)
