package app.di

import eh.j
import org.kodein.di.instance
import ua.com.evrivel.uklondriver.features.profile.transfer.refillcardadditionalpaymentinfo.SeldeNixAdditionalPaymentInfoViewModel

/**
 * Builds a new SeldeNixAdditionalPaymentInfoViewModel on each call. Dispatchers come from the provider; every
 * other argument is looked up in the container by its parameter type, in constructor order.
 */
internal class SeldeNixAdditionalPaymentInfoProvider : (j) -> SeldeNixAdditionalPaymentInfoViewModel {
    override fun invoke(provider: j): SeldeNixAdditionalPaymentInfoViewModel = SeldeNixAdditionalPaymentInfoViewModel(
        provider.getIoDispatcher(),
        provider.instance(),
        provider.instance(),
        provider.instance(),
        provider.instance(),
        provider.instance(),
        provider.instance()
    )
}
