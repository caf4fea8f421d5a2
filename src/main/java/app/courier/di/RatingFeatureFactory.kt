/*
 * Builds CourierRatingViewModel from the IO dispatcher and four scope lookups, passed to the
 * constructor positionally in the order they are resolved. Each TypeKey pairs a Rating token's
 * superType() with the class literal of the same type. Token names do not match their types:
 * RatingBuyoutTypeToken pins TrackingService, RatingPenaltyTypeToken CourierOrdersApi and
 * RatingPaymentTypeToken ConfigurationValueHolder. A fresh view model comes back on each invoke.
 */
package app.courier.di

import app.courier2.ConfigurationValueHolder
import app.driver2.DriverApi.CourierOrdersApi
import app.platform.TrackingService
import app.rider2.RiderRatingSubmitter
import app.notification2.BindingProviderScope
import types.TypeKey
import types.TypeReferences
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.rating.CourierRatingViewModel

internal object RatingFeatureFactory : Function1<BindingProviderScope, CourierRatingViewModel> {

    override fun invoke(provider: BindingProviderScope): CourierRatingViewModel {

        val ioDispatcher = getIoDispatcher(provider)

        val trackingService = provider.direct().instance(TypeKey(TypeReferences.typeToken(RatingBuyoutTypeToken().superType()), TrackingService::class.java), null)
        val courierOrdersApi = provider.direct().instance(TypeKey(TypeReferences.typeToken(RatingPenaltyTypeToken().superType()), CourierOrdersApi::class.java), null)
        // RiderRatingSubmitter is requested by no other factory here, and its token is
        // RatingReviewTypeToken.
        val riderRatingSubmitter = provider.direct().instance(TypeKey(TypeReferences.typeToken(RatingReviewTypeToken().superType()), RiderRatingSubmitter::class.java), null)
        val configurationValueHolder = provider.direct().instance(TypeKey(TypeReferences.typeToken(RatingPaymentTypeToken().superType()), ConfigurationValueHolder::class.java), null)

        return CourierRatingViewModel(
            ioDispatcher,
            trackingService,
            courierOrdersApi,
            riderRatingSubmitter,
            configurationValueHolder
        )
    }
}
