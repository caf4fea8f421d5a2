/*
 * Reacts to a tapped service type by either opening its registration ticket page or storing it as
 * the selection in view-model state.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.selectservicetype

import ua.com.evrivel.uklondriver.feature.courier.implementation.features.selectservicetype.SelectServiceTypeViewModel.NavigationEffect

internal suspend fun SelectServiceTypeViewModel.onServiceTypeClickContinuation(serviceType: ServiceType) {
    // A registration ticket URL wins, and the selection state stays untouched in that case.
    if (serviceType.whoMe.hasRegistrationTicketUrl()) {
        navigationEffects.emit(
            NavigationEffect.ToWeb(
                registrationTicketUrl = serviceType.whoMe.requireRegistrationTicketUrl()
            )
        )
    } else {
        update { copy(selectedServiceType = serviceType) }
    }
}
