/*
 * Builds a new SelectBankViewModel per call from the AppModule IO dispatcher and a
 * PayoneerBanksLoader fetched with PayoneerBanksTypeToken. SelectBankTypeKey names the built type.
 */
package app.di

import app.payment3.PayoneerBanksLoader
import eh.j
import gh.d_2
import gh.r_2
import ua.com.evrivel.uklondriver.features.profile.transfer.payoneer.selectbank.SelectBankViewModel

class PayoneerFactory : (j) -> SelectBankViewModel {
    override fun invoke(provider: j): SelectBankViewModel
        = SelectBankViewModel(
            AppModule.getIoDispatcher(provider),
            provider.c().d(d_2(r_2.d(PayoneerBanksTypeToken().a()), PayoneerBanksLoader::class.java), null),
        )
}
