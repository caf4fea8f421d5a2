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
import org.kodein.di.new
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.CurrentCourierOrderPresenter
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.phonechange.CourierConfirmCodePresenter
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.statistics.CourierStatisticsViewModel
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.transfer.calnevo.externalpaymentsystem.CourierRefillWithExternalPaymentSystemViewModel
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.transfer.calnevo.googlepay.CourierCalneVoGooglePayViewModel
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.transfer.calnevo.systemchoose.CourierCalneVoSystemsViewModel
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.transfer.refillbalancesuccess.CourierCalneVoSuccessPresenter

/**
 * Registers courier screen presenters and view models when invoked on a DI.Builder. Kodein rejects
 * a second binding for the same type unless overriding is allowed, so each type must appear here
 * once.
 */
object CourierModule : (DI.Builder) -> Unit {
    override fun invoke(builder: DI.Builder) {
        with(builder) {
            // bindProvider builds a new instance on every retrieval, so screens never share
            // presenter state. new(::CourierMapPresenter) fills each constructor parameter from
            // the container; a parameter type with no binding fails when the presenter is
            // retrieved, not when this module is applied.
            bindProvider<CourierMapPresenter> {
                new(::CourierMapPresenter)
            }

            bindProvider<CourierConfirmCodePresenter> {
                new(::CourierConfirmCodePresenter)
            }

            bindProvider<CourierChangePhonePresenter> {
                new(::CourierChangePhonePresenter)
            }

            // Bindings are keyed by their exact type argument, so this and
            // CourierChangePhonePresenter resolve separately and each needs its own entry.
            bindProvider<CourierConfirmCurrentPhonePresenter> {
                new(::CourierConfirmCurrentPhonePresenter)
            }

            bindProvider<CourierCalneVoSystemsViewModel> {
                new(::CourierCalneVoSystemsViewModel)
            }

            bindProvider<CourierAccountPresenter> {
                new(::CourierAccountPresenter)
            }

            bindProvider<CourierRefillWithExternalPaymentSystemViewModel> {
                new(::CourierRefillWithExternalPaymentSystemViewModel)
            }

            bindProvider<CourierCalneVoGooglePayViewModel> {
                new(::CourierCalneVoGooglePayViewModel)
            }

            bindProvider<CourierStatisticsViewModel> {
                new(::CourierStatisticsViewModel)
            }

            bindProvider<CourierTechSupportBottomPresenter> {
                new(::CourierTechSupportBottomPresenter)
            }

            bindProvider<CourierSoundsBottomPresenter> {
                new(::CourierSoundsBottomPresenter)
            }

            bindProvider<CourierRefillWithInternalPaymentSystemPresenter> {
                new(::CourierRefillWithInternalPaymentSystemPresenter)
            }

            bindProvider<CurrentCourierOrderPresenter> {
                new(::CurrentCourierOrderPresenter)
            }

            bindProvider<CourierSoundsSettingsPresenter> {
                new(::CourierSoundsSettingsPresenter)
            }

            bindProvider<CourierNavigatorPresenter> {
                new(::CourierNavigatorPresenter)
            }

            bindProvider<CourierReplenishPresenter> {
                new(::CourierReplenishPresenter)
            }

            bindProvider<CourierOrdersPresenter> {
                new(::CourierOrdersPresenter)
            }

            bindProvider<CourierArchiveOrderDetailsPresenter> {
                new(::CourierArchiveOrderDetailsPresenter)
            }

            bindProvider<CourierCalneVoSuccessPresenter> {
                new(::CourierCalneVoSuccessPresenter)
            }
        }
    }
}
