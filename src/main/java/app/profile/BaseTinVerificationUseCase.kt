/*
 * Shared tax identification checks that subclasses combine into their own verification decisions.
 * Each protected check reads one source: contact resources for a validation URL, the selected
 * vehicle's fleet type, profile info for the stored tax identification and its FONDY entry, or the
 * driver configuration flag. Only the validation link lookup is switched onto ioDispatcher; the
 * other checks run in the caller's context.
 */
package app.profile

import app.domain.OwnershipType
import app.domain.PaymentProvider
import app.driver2.DriverApi.ProfileApi
import app.numeric.isFalse
import app.numeric.isTrue
import app.usecase.contacts.GetContactsUseCase
import app.usecase2.DriverConfigurationUseCase
import app.usecase2.GetVehicleUseCase2
import app.whome.ProfileInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import ua.com.evrivel.uklondriver.base.model.vehicle.Vehicle

abstract class BaseTinVerificationUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    private val profileInfoSection: ProfileApi,
    private val getPaymentSettingsUseCase: DriverConfigurationUseCase,
    private val selectedVehicleUseCase: GetVehicleUseCase2,
    private val getContactResourcesUseCase: GetContactsUseCase,
) {

    protected suspend fun hasValidationLink(): Boolean {
        // A null or empty URL counts as no link.
        return !withContext(ioDispatcher) { getContactResourcesUseCase.execute().tinValidationUrl }
            .isNullOrEmpty()
    }

    /**
     * execute runs twice, once per comparison; a null vehicle or fleet matches neither type and
     * gives false.
     */
    protected suspend fun isInPrivateOrRentalFleet(): Boolean =
        selectedVehicleUseCase.execute(false)?.fleet?.type == OwnershipType.PRIVATE ||
            selectedVehicleUseCase.execute(false)?.fleet?.type == OwnershipType.RENTAL

    protected suspend fun isTaxIdentificationNotVerified(): Boolean =
        profileInfoSection.getProfileInfo().taxIdentificationInfo
            .find { it.paymentProvider == PaymentProvider.FONDY }
            ?.isIdentified
            .isFalse()

    protected suspend fun isTaxIdentificationSet(): Boolean {
        val identification = profileInfoSection.getProfileInfo().taxIdentification
        // && binds tighter than ||, so each subtype is checked against its own field: a tax number
        // needs a non-empty tin, a passport a non-empty number, and any other subtype gives false.
        return identification is ProfileInfo.TaxIdentification.TaxIdentificationNumber &&
            !identification.tin.isNullOrEmpty() ||
            identification is ProfileInfo.TaxIdentification.Passport &&
            !identification.number.isNullOrEmpty()
    }

    protected suspend fun isTaxIdentificationVerificationStatusEnabled(): Boolean =
        profileInfoSection.getProfileInfo().taxIdentificationInfo.any {
            it.paymentProvider == PaymentProvider.FONDY
        }

    protected fun isPaymentSettingEnabled(): Boolean =
        getPaymentSettingsUseCase.getConfiguration()?.isTaxIdentificationRequired.isTrue()
}
