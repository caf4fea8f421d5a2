/*
 * Data classes for a driver profile, with nested types for disability, karma, order counts, fleets
 * and tax identification. Equality and copy come from the data classes.
 */
package app.whome

import app.domain.OwnershipType

data class ProfileInfo(
    val driverId: String,
    val firstName: String?,
    val lastName: String?,
    val phone: String,
    val email: String?,
    val avatar: String,
    val rating: Float,
    val disabilityType: DisabilityType,
    val localeId: Int,
    val regionId: Int?,
    val registrationRegionId: Int?,
    val driverCallSign: Int?,
    val driverKarma: DriverKarma?,
    val drivingLicense: String?,
    val fleets: List<Fleet>,
    val accountDeletingTicketId: String?,
    val taxIdentification: TaxIdentification,
    val taxIdentificationInfo: List<TaxIdentificationStatus>,
) {
    /**
     * Each constant pairs with a string in type, which lets the enum map to and from text.
     */
    enum class DisabilityType(val type: String) {

        UNDEFINED(""),

        NONE("none"),

        HARD_HEARING("hard_hearing"),

        DEAF("deaf")
    }

    /**
     * calculatedFrom is nullable, so a karma entry may come without that value.
     */
    data class DriverKarma(
        val value: Int,
        val groupCode: String,
        val ordersStatistics: OrderStatistics,
        val calculatedFrom: Long?,
    )

    data class OrderStatistics(
        val completed: Int,
        val canceled: Int,
        val rejected: Int,
    )

    /**
     * Fleet id and walletId are required, while name and regionId may be null.
     */
    data class Fleet(
        val id: String,
        val name: String?,
        val signal: Int,
        val walletId: String,
        val isPrivate: Boolean,
        val type: OwnershipType,
        val regionId: Int?,
    )

    /**
     * Sealed, so a profile holds one identification form, a passport or a TIN, and each value
     * inside may be null.
     */
    sealed interface TaxIdentification {

        data class Passport(
            val number: String?,
        ) : TaxIdentification

        data class TaxIdentificationNumber(
            val tin: String?,
        ) : TaxIdentification
    }
}
