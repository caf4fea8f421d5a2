/*
 * Produces a delete-account view model on each call, resolving the care API and tracking through
 * TypeKeys built from DeleteAccountTokenA and DeleteAccountTokenB.
 */
package app.courier.di

import app.driver2.DriverApi
import app.platform.TrackingService
import bh.BindingProviderScope
import gh.TypeKey
import gh.TypeReferences
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.account.deleteaccount.CourierMvpDeleteAccountViewModel

/**
 * Supplies CourierMvpDeleteAccountViewModel with the IO dispatcher first, then CourierCareApi, then
 * TrackingService. That order must match the view model's constructor.
 */
object DeleteAccountProvider : Function1<BindingProviderScope, CourierMvpDeleteAccountViewModel> {
    /**
     * Each call builds a new view model and new token instances; this provider keeps no state
     * between calls.
     */
    override fun invoke(scope: BindingProviderScope): CourierMvpDeleteAccountViewModel {
        return CourierMvpDeleteAccountViewModel(
            getIoDispatcher(scope),
            scope.container().get(
                TypeKey(TypeReferences.typeToken(DeleteAccountTokenA().type()), DriverApi.CourierCareApi::class.java),
                null
            ),
            scope.container().get(
                TypeKey(TypeReferences.typeToken(DeleteAccountTokenB().type()), TrackingService::class.java),
                null
            )
        )
    }
}
