/*
 * Hosts the main layout, keeps permission requesters for location and camera, and controls what a
 * back press does. On back press the configured rate mode decides whether the rate dialog is
 * shown. If it is, the press goes no further here. If not, the activity finishes only when the
 * helper call returns true. onDestroy stops the service whose intent the application object holds.
 */
package com.solronix.android.auto.carplay.ui.activities

import android.Manifest
import android.os.Bundle
import base.BaseActivity
import com.solronix.android.auto.carplay.R
import com.solronix.android.auto.carplay.application.CardPlaySyncApplication
import com.zipoapps.permissions.MultiplePermissionsRequester
import com.zipoapps.permissions.PermissionRequester
import com.zipoapps.premiumhelper.c_2
import com.zipoapps.premiumhelper.configuration.Configuration
import com.zipoapps.premiumhelper.ui.rate.RateHelper
import rate.RateCallback

class MainActivity : BaseActivity() {

    val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    val cameraPermission = Manifest.permission.CAMERA

    lateinit var multiplePermissionsRequester: MultiplePermissionsRequester

    lateinit var permissionRequester: PermissionRequester

    override fun onBackPressed() {
        val premiumHelper = c_2.a_2.a()
        val rateHelper = premiumHelper.o
        val configuration = rateHelper.a
        // Decide from the configured rate mode whether the rate dialog is shown on back press
        val showRate = if (configuration.i(Configuration.C)) {
            // VALIDATE_INTENT shows the dialog only when the value read under "rate_intent" equals
            // "positive"; ALL always shows it and NONE never does.
            when (configuration.h(Configuration.w)) {
                RateHelper.RateMode.VALIDATE_INTENT ->
                    com.zipoapps.premiumhelper.configuration.a_2.a_3.a(rateHelper.b, "rate_intent", "") == "positive"
                RateHelper.RateMode.ALL -> true
                RateHelper.RateMode.NONE -> false
            }
        } else {
            false
        }
        // On the rate path this flag stays false, so super.onBackPressed is not reached and the
        // press does not finish the activity.
        var shouldExit = false
        if (showRate) {
            RateHelper.d(this, RateCallback(this, premiumHelper))
        } else {
            shouldExit = premiumHelper.z.i(this)
        }
        if (shouldExit) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both requesters are built before super.onCreate, so they already exist when the base
        // class's creation code runs.
        multiplePermissionsRequester = MultiplePermissionsRequester(this, locationPermissions)
        permissionRequester = PermissionRequester(this, cameraPermission)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The cast requires the application to be CardPlaySyncApplication; any other application
        // class throws ClassCastException.
        stopService((application as CardPlaySyncApplication).locationServiceIntent)
    }
}
