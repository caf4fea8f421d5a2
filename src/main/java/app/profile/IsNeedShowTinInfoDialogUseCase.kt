/*
 * Decides whether to show the tax identification dialog by running checks in order, each of which
 * can return false early. It reads the driver configuration, the profile, the selected vehicle's
 * fleet, the wallet's withdraw payment methods and local settings. A later check runs only when
 * all earlier ones have passed.
 */
package app.profile

import app.domain.OwnershipType
import app.driver2.DriverApi
import app.numeric.isTrue
import app.settings.SettingsStore
import app.usecase2.DriverConfigurationUseCase
import app.usecase2.GetVehicleUseCase2
import app.usecase2.GetWalletIdUseCase
import app.usecase2.GetWithdrawPaymentMethodsUseCase
import app.whome.ProfileInfo
import ua.com.evrivel.uklondriver.base.model.vehicle.Vehicle

class IsNeedShowTinInfoDialogUseCase(
    private val profileInfoSection: DriverApi.ProfileApi,
    private val getPaymentSettingsUseCase: DriverConfigurationUseCase,
    private val selectedVehicleUseCase: GetVehicleUseCase2,
    private val getWithdrawPaymentMethodsUseCase: GetWithdrawPaymentMethodsUseCase,
    private val getWalletIdUseCase: GetWalletIdUseCase,
    private val localDataProvider: SettingsStore
) {
    suspend fun execute(): Boolean {
        if (!isPaymentSettingsLoaded()) return false
        if (!isTinNotSet()) return false
        if (!isInPrivateOrRentalFleet()) return false
        if (!hasPaymentCard()) return false
        return !localDataProvider.isPhoneVerified()
    }

    /**
     * Any exception from the wallet or payment method lookup counts as having no card. A card
     * counts only when its info is non-null.
     */
    private suspend fun hasPaymentCard(): Boolean = runCatching {
        getWithdrawPaymentMethodsUseCase
            .execute(getWalletIdUseCase.execute(), false)
            .paymentCardConfig.cards.any { it.info != null }
    }.getOrDefault(false)

    /**
     * The vehicle is fetched twice. A null vehicle or fleet gives false.
     */
    private suspend fun isInPrivateOrRentalFleet(): Boolean =
        selectedVehicleUseCase.execute(false)?.fleet?.type == OwnershipType.PRIVATE ||
            selectedVehicleUseCase.execute(false)?.fleet?.type == OwnershipType.RENTAL

    /**
     * True only when the tax identification is a TaxIdentificationNumber whose tin is null or
     * empty.
     */
    private suspend fun isTinNotSet(): Boolean =
        profileInfoSection.getProfileInfo()
            .taxIdentification.let { it is ProfileInfo.TaxIdentification.TaxIdentificationNumber && it.tin.isNullOrEmpty() }

    /**
     * A null configuration counts as not loaded.
     */
    private fun isPaymentSettingsLoaded(): Boolean =
        getPaymentSettingsUseCase.getConfiguration()?.isTaxIdentificationRequired.isTrue()
}
