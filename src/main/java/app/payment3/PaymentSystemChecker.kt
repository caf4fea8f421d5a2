/*
 * Tells whether a payment setup is usable, accepting it when either the card provider or the
 * Google Pay acquirer is one of the listed values.
 */
package app.payment3

import app.payment4.PaymentProvider
import app.payment4.PaymentProvider.Acquirer
import app.payment4.PaymentProvider.RequiredFields

class PaymentSystemChecker {

    /**
     * Null gives false and each listed value gives true; because the when has no else, a new
     * PaymentProvider value stops this compiling until it is listed.
     */
    private fun isCardPaymentSystemValid(cardPaymentSystem: PaymentProvider?): Boolean {
        return when (cardPaymentSystem) {
            null -> false
            RequiredFields.FullCardFields, Acquirer.FondyAcquirer, RequiredFields.BasicCardFields, Acquirer.KapitalBankAcquirer, Acquirer.UnlimintAcquirer, Acquirer.SolidgateAcquirer, Acquirer.IPayAcquirer, Acquirer.MonoAcquirer -> true
        }
    }

    private fun isGooglePaySystemValid(googlePayPaymentSystem: Acquirer?): Boolean {
        return when (googlePayPaymentSystem) {
            null -> false
            Acquirer.FondyAcquirer, Acquirer.KapitalBankAcquirer, Acquirer.UnlimintAcquirer, Acquirer.SolidgateAcquirer, Acquirer.IPayAcquirer,Acquirer.MonoAcquirer -> true
        }
    }

    /**
     * Either side alone is enough, so a null card provider with a listed acquirer gives true,
     * while both null gives false.
     */
    fun isPaymentSystemSupported(
        cardPaymentSystem: PaymentProvider?,
        googlePayPaymentSystem: Acquirer?
    ): Boolean {
        return isCardPaymentSystemValid(cardPaymentSystem) ||
                isGooglePaySystemValid(googlePayPaymentSystem)
    }
}
