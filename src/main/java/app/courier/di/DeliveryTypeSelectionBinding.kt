/*
 * Builds SelectDeliveryTypeViewModel from the scope's IO dispatcher and four requested
 * collaborators: a SettingsStore, a TrackingService and two product use cases. Each request wraps
 * a nested o_2 token's a() result with r_2.d, pairs it with the matching class literal in a d_2,
 * and hands that to c().d.
 */
package app.courier.di

import app.platform.TrackingService
import bh.n_2
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.selectdeliverytype.SelectDeliveryTypeViewModel
import gh.d_2
import gh.o_2
import gh.r_2
import app.settings.SettingsStore
import courier.products.CourierAvailableProductsUseCase
import courier.products.UpdateCourierProductUseCase

// Provider that resolves each constructor dependency from the container by its type token.
internal object DeliveryTypeSelectionBinding : (n_2) -> SelectDeliveryTypeViewModel {
    /**
     * One new view model is made per call. getIoDispatcher is evaluated first, then the four d
     * requests run top to bottom, all with a null second argument.
     */
    override fun invoke(bindingProviderScope: n_2): SelectDeliveryTypeViewModel {
        return SelectDeliveryTypeViewModel(
            ioDispatcher = bindingProviderScope.getIoDispatcher(),
            localDataProvider = bindingProviderScope.c().d(d_2(r_2.d(DeliveryTypeSelectionPrimaryTypeToken().a()), SettingsStore::class.java), null),
            evrivelAnalyticsSection = bindingProviderScope.c().d(d_2(r_2.d(DeliveryTypeSelectionSecondaryTypeToken().a()), TrackingService::class.java), null),
            getAvailableProductsUseCase = bindingProviderScope.c().d(d_2(r_2.d(DeliveryTypeSelectionTertiaryTypeToken().a()), CourierAvailableProductsUseCase::class.java), null),
            updateCourierProductUseCase = bindingProviderScope.c().d(d_2(r_2.d(DeliveryTypeSelectionQuaternaryTypeToken().a()), UpdateCourierProductUseCase::class.java), null),
        )
    }

    /**
     * The SettingsStore requested with this token fills the parameter named localDataProvider.
     */
    class DeliveryTypeSelectionPrimaryTypeToken : o_2<SettingsStore>()

    class DeliveryTypeSelectionSecondaryTypeToken : o_2<TrackingService>()

    class DeliveryTypeSelectionTertiaryTypeToken : o_2<CourierAvailableProductsUseCase>()

    class DeliveryTypeSelectionQuaternaryTypeToken : o_2<UpdateCourierProductUseCase>()
}
