/*
 * Assembles a CourierOrderChangedInfoViewModel from the IO dispatcher and five container lookups.
 * Each lookup turns a ChangeOrderToken's type() into a type token and pairs it with the matching
 * class in a TypeKey, passing null as the second argument to get. Kotlin evaluates constructor
 * arguments left to right, so the lookups run in the written order and all finish before the
 * constructor runs; if one throws, no view model is built.
 */
package app.courier.di

import app.courier.usecase.ObserveCourierOrderChangeUseCase
import app.driver2.DriverApi
import app.platform.TrackingService
import app.settings.SettingsStore
import app.usecase2.GetCurrencyNameUseCase
import bh.BindingProviderScope
import gh.TypeKey
import gh.TypeReferences
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.change.CourierOrderChangedInfoViewModel

object ChangeOrderProvider : Function1<BindingProviderScope, CourierOrderChangedInfoViewModel> {
    override fun invoke(scope: BindingProviderScope): CourierOrderChangedInfoViewModel {
        // Arguments are positional: currency name, courier orders API, settings store, tracking,
        // then the order-change observer, matching tokens A through E in letter order. Reordering
        // them requires the constructor's parameter order to change too.
        return CourierOrderChangedInfoViewModel(
            getIoDispatcher(scope),
            scope.container().get(
                TypeKey(TypeReferences.typeToken(ChangeOrderTokenA().type()), GetCurrencyNameUseCase::class.java),
                null
            ),
            scope.container().get(
                TypeKey(TypeReferences.typeToken(ChangeOrderTokenB().type()), DriverApi.CourierOrdersApi::class.java),
                null
            ),
            scope.container().get(
                TypeKey(TypeReferences.typeToken(ChangeOrderTokenC().type()), SettingsStore::class.java),
                null
            ),
            scope.container().get(
                TypeKey(TypeReferences.typeToken(ChangeOrderTokenD().type()), TrackingService::class.java),
                null
            ),
            scope.container().get(
                TypeKey(
                    TypeReferences.typeToken(ChangeOrderTokenE().type()),
                    ObserveCourierOrderChangeUseCase::class.java
                ),
                null
            )
        )
    }
}
