/*
 * Serves as the app's Application and as the ComponentHolder that EntryPointResolver casts. Every
 * entry point lookup made through generatedComponent gets the same anonymous object, so asking for
 * a type it does not implement makes the cast throw. Startup hands the application to
 * c_2.a_2.initialize once the platform's own onCreate has run, and the LocationService intent is
 * built only on its first read.
 */
package com.solronix.android.auto.carplay.application

import android.app.Application
import android.content.Intent
import com.solronix.android.auto.carplay.service.LocationService
import com.zipoapps.premiumhelper.c_2
import component.ComponentHolder
import docentrypoints.CarDocumentScreenEntryPoint
import entrypoints.AppOnboardingManagerEntryPoint
import entrypoints.MainDashboardEntryPoint
import entrypoints.OnBoardingScreenEntryPoint
import entrypoints.UserNameScreenEntryPoint
import injectors.CarSelectionInjector
import injectors.ConnectScreenInjector
import injectors.ConnectionChoiceScreenInjector
import injectors.InfoInjector
import injectors.MainScreenInjector

class CardPlaySyncApplication : Application(), ComponentHolder {

    /**
     * The intent that starts and stops LocationService; MainActivity stops it when destroyed.
     */
    val locationServiceIntent: Intent by lazy { Intent(this, LocationService::class.java) }

    /**
     * One component serves every screen's Hilt base; nothing is injected through it.
     */
    private val component = object : CarSelectionInjector, ConnectScreenInjector,
        ConnectionChoiceScreenInjector, InfoInjector, MainScreenInjector, AppOnboardingManagerEntryPoint,
        MainDashboardEntryPoint, OnBoardingScreenEntryPoint, UserNameScreenEntryPoint,
        CarDocumentScreenEntryPoint {}

    override fun onCreate() {
        super.onCreate()
        c_2.a_2.initialize(this)
    }

    /**
     * Returns the one object built at construction, never a new one.
     */
    override fun generatedComponent(): Any = component
}
