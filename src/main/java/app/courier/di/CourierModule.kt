/*
 * Registers factory bindings for the courier feature's presenters and view models on a Kodein
 * DI.Builder. Each lambda runs only when its type is retrieved and draws its arguments from the
 * same container. Other modules must therefore supply the dispatchers tagged "main" and "io" and
 * every untagged dependency. Bindings are keyed by type, so binding any of these types again in
 * the same container conflicts unless overriding is allowed.
 */
package app.courier.di

import app.courier.contract.CourierAccountPresenter
import app.courier.techsupport.CourierTechSupportBottomPresenter
import courier.replenish.CourierReplenishPresenter
import courier.archive.CourierArchiveOrderDetailsPresenter
import courier.map.CourierMapPresenter
import courier.navigation.CourierNavigatorPresenter
import courier.orders.CourierOrdersPresenter
import courier.refill.internalpayment.CourierRefillWithInternalPaymentSystemPresenter
import courier.sounds.CourierSoundsSettingsPresenter
import courier.soundsheet.CourierSoundsBottomPresenter
import courier.phonechange.CourierChangePhonePresenter
import phonechange.CourierConfirmCurrentPhonePresenter
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance
import org.kodein.di.new
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.CurrentCourierOrderPresenter
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.phonechange.CourierConfirmCodePresenter
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.statistics.CourierStatisticsViewModel
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.transfer.calnevo.externalpaymentsystem.CourierRefillWithExternalPaymentSystemViewModel
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.transfer.calnevo.googlepay.CourierCalneVoGooglePayViewModel
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.transfer.calnevo.systemchoose.CourierCalneVoSystemsViewModel
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.transfer.refillbalancesuccess.CourierCalneVoSuccessPresenter

/**
 * As a plain (DI.Builder) -> Unit function, it is applied by invoking it on a builder. The order
 * of the bindings inside has no effect, because none is resolved while the module is being
 * applied.
 */
object CourierModule : (DI.Builder) -> Unit {
    override fun invoke(builder: DI.Builder) {
        // with(builder) makes bindProvider and instance act on this builder, so every binding
        // below lands in the caller's container.
        with(builder) {
            // bindProvider builds a new instance on every retrieval, so screens never share
            // presenter state. new(::X) fills each constructor parameter from the container by its
            // type alone, so a presenter that takes a dispatcher is built by hand: its dispatchers
            // are bound only under the "main" and "io" tags. A parameter type with no binding
            // fails when the presenter is retrieved, not when this module is applied.
            bindProvider<CourierMapPresenter> {
                // Arguments are positional: the "main"-tagged value fills the first parameter, and
                // one untagged lookup, typed by the second parameter, fills the rest.
                CourierMapPresenter(instance("main"), instance())
            }

            // Main and io dispatchers come first, then six untagged lookups. Untagged lookups
            // match by type alone, so two parameters of the same type would receive output from
            // the same binding.
            bindProvider<CourierConfirmCodePresenter> {
                CourierConfirmCodePresenter(
                    instance("main"), instance("io"), instance(), instance(), instance(), instance(), instance(), instance(),
                )
            }

            bindProvider<CourierChangePhonePresenter> {
                CourierChangePhonePresenter(
                    instance("main"), instance("io"), instance(), instance(), instance(), instance(), instance(),
                )
            }

            bindProvider<CourierConfirmCurrentPhonePresenter> {
                CourierConfirmCurrentPhonePresenter(instance("main"), instance("io"), instance(), instance())
            }

            // If this constructor ever gains a dispatcher parameter, this line must become a
            // hand-written call that passes the tag, as the other bindings do.
            bindProvider<CourierCalneVoSystemsViewModel> {
                new(::CourierCalneVoSystemsViewModel)
            }

            bindProvider<CourierAccountPresenter> {
                CourierAccountPresenter(
                    instance("main"), instance("io"), instance(), instance(), instance(), instance(), instance(),
                    instance(), instance(), instance(), instance(),
                )
            }

            // This view model and the next two take only the "io" dispatcher, in first position,
            // with no "main" one.
            bindProvider<CourierRefillWithExternalPaymentSystemViewModel> {
                CourierRefillWithExternalPaymentSystemViewModel(instance("io"), instance())
            }

            bindProvider<CourierCalneVoGooglePayViewModel> {
                CourierCalneVoGooglePayViewModel(instance("io"), instance(), instance(), instance(), instance())
            }

            bindProvider<CourierStatisticsViewModel> {
                CourierStatisticsViewModel(instance("io"), instance(), instance(), instance(), instance(), instance())
            }

            // Only "main" is passed here; this presenter takes no io dispatcher.
            bindProvider<CourierTechSupportBottomPresenter> {
                CourierTechSupportBottomPresenter(
                    instance("main"), instance(), instance(), instance(), instance(), instance(), instance(),
                )
            }

            bindProvider<CourierSoundsBottomPresenter> {
                CourierSoundsBottomPresenter(instance("main"), instance(), instance(), instance(), instance())
            }

            bindProvider<CourierRefillWithInternalPaymentSystemPresenter> {
                CourierRefillWithInternalPaymentSystemPresenter(
                    instance("main"), instance("io"), instance(), instance(), instance(), instance(), instance(),
                    instance(), instance(),
                )
            }

            // Twelve arguments, with only the first tagged; every other parameter must have
            // exactly one untagged binding of its type.
            bindProvider<CurrentCourierOrderPresenter> {
                CurrentCourierOrderPresenter(
                    instance("main"), instance(), instance(), instance(), instance(), instance(), instance(),
                    instance(), instance(), instance(), instance(), instance(),
                )
            }

            bindProvider<CourierSoundsSettingsPresenter> {
                CourierSoundsSettingsPresenter(instance("main"), instance())
            }

            bindProvider<CourierNavigatorPresenter> {
                CourierNavigatorPresenter(instance("main"), instance(), instance(), instance(), instance())
            }

            bindProvider<CourierReplenishPresenter> {
                CourierReplenishPresenter(instance("main"), instance(), instance())
            }

            // "io" sits third because the constructor takes that dispatcher there. Each instance()
            // call infers its type from the parameter it fills, so a tag in the wrong position
            // looks up a tagged binding of the wrong type, and retrieval fails.
            bindProvider<CourierOrdersPresenter> {
                CourierOrdersPresenter(
                    instance("main"), instance(), instance("io"), instance(), instance(), instance(), instance(),
                )
            }

            bindProvider<CourierArchiveOrderDetailsPresenter> {
                CourierArchiveOrderDetailsPresenter(
                    instance("main"), instance("io"), instance(), instance(), instance(), instance(), instance(),
                )
            }

            // Built by new() like the systems view model, so none of its constructor parameters
            // may need a tagged binding.
            bindProvider<CourierCalneVoSuccessPresenter> {
                new(::CourierCalneVoSuccessPresenter)
            }
        }
    }
}
