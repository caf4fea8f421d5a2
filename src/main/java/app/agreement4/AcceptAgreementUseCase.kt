/*
 * Accepts a driver agreement by passing its id to the agreement API.
 */
package app.agreement4

import app.driver2.DriverApi

class AcceptAgreementUseCase(private val agreementSection: DriverApi.AgreementApi2) {
    suspend fun acceptAgreement(agreementId: String) {
        agreementSection.acceptDriverAgreement(agreementId)
    }
}
