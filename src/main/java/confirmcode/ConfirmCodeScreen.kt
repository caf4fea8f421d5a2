package confirmcode

import java.math.BigDecimal
import mvp.Disposable

/** Where the code entry screen goes once a code is confirmed or refused: ConfirmCodePresenter's router. */
interface ConfirmCodeScreen : Disposable {
    fun onCodeConfirmed(currentPhoneConfirmCode: String)
    fun onWalletOpened(walletId: String)
    fun finishAfterSuccess()
    fun openHomeAfterPayment()
    fun openSmsLimitScreen()
    fun openPhoneChangeResult(phoneNumber: String, confirmCode: String)
    fun openWalletScreen(walletId: String)
    fun openTorriVo(walletId: String, amountInCents: BigDecimal)
}
