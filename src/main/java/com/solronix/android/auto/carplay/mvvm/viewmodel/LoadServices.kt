/*
 * Looks up services for the group's key through getServicesByMonth and returns that result as is.
 */
package com.solronix.android.auto.carplay.mvvm.viewmodel

import model.ServiceGroup

internal suspend fun loadServices(viewModel: MainViewModel, service: ServiceGroup) =
    viewModel.repository.services.getServicesByMonth(service.key)
