/*
 * Asks the presenter's payment section to verify the tax identification with a fixed payment
 * provider constant and returns the resulting status.
 */
package app.profile.account

import app.domain.PaymentProvider
import app.whome.TaxIdentificationStatus

private class VerifyTaxIdentificationCoroutine(
    private val presenter: AccountPresenter
) {

    suspend operator fun invoke(): TaxIdentificationStatus {
        return presenter.paymentSection.verifyTaxIdentification(PaymentProvider.FONDY)
    }
}
