/*
 * Converts the gateway's driver "me" response into the domain ProfileInfo. mapProfile is the only
 * public entry point. It copies scalar fields directly, putting defaults in place of nulls, and
 * hands nested parts to private helpers: karma with its order statistics, fleets, disability type,
 * tax identification and payment provider statuses. The class holds no state.
 */
package driver.profile

import app.domain.OwnershipType
import app.domain.PaymentProvider
import app.numeric.defaultLocale
import app.numeric.isTrue
import app.whome.ProfileInfo
import app.whome.TaxIdentificationStatus
import ua.com.evrivel.uklondriver.data.rest.dto.DriverKarmaDto
import ua.com.evrivel.uklondriver.data.rest.dto.DriverMeFleetDto
import ua.com.evrivel.uklondriver.data.rest.dto.DriverOrdersStatisticsDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDriverMeDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDriverMePaymentProviderDto

class DriverProfileMapper {

    /**
     * A missing statistics object or counter becomes 0, so every karma carries a complete
     * OrderStatistics.
     */
    private fun mapOrdersStatistics(ordersStatistics: DriverOrdersStatisticsDto?): ProfileInfo.OrderStatistics {
        return ProfileInfo.OrderStatistics(
            completed = ordersStatistics?.completed ?: 0,
            canceled = ordersStatistics?.canceled ?: 0,
            rejected = ordersStatistics?.rejected ?: 0,
        )
    }

    /**
     * Looks the raw code up among the enum entries by their type. A null code, or a code that no
     * entry has, falls back to UNDEFINED instead of throwing.
     */
    private fun mapDisabilityType(disabilityType: EvrivelDriverGatewayDriverMeDto.DisabilityType?): ProfileInfo.DisabilityType {
        val disabilityTypeCode = disabilityType?.value

        return ProfileInfo.DisabilityType.entries.firstOrNull {
            it.type == disabilityTypeCode
        } ?: ProfileInfo.DisabilityType.UNDEFINED
    }

    /**
     * Missing karma stays null, unlike order statistics. A present karma with a null value or
     * group code gets 0 or an empty string.
     */
    private fun mapKarma(karmaResponse: DriverKarmaDto?): ProfileInfo.DriverKarma? {
        if (karmaResponse == null) {
            return null
        }
        return ProfileInfo.DriverKarma(
            value = karmaResponse.value ?: 0,
            groupCode = karmaResponse.groupCode.orEmpty(),
            ordersStatistics = mapOrdersStatistics(karmaResponse.ordersStatistics),
            calculatedFrom = karmaResponse.calculatedFrom,
        )
    }

    /**
     * A null fleet list maps to an empty list. Each fleet gets an empty id and a zero signal when
     * those are missing, and its ownership type comes from OwnershipType.fromValue on the raw type
     * value.
     */
    private fun mapFleets(fleets: List<DriverMeFleetDto>?): List<ProfileInfo.Fleet> {
        return fleets?.map {
            ProfileInfo.Fleet(
                id = it.id.orEmpty(),
                name = it.name,
                signal = it.signal ?: 0,
                walletId = it.walletId,
                isPrivate = it.isPrivate.isTrue(),
                type = OwnershipType.fromValue(it.type?.value),
                regionId = it.regionId,
            )
        }.orEmpty()
    }

    /**
     * Picks the identification variant. When taxId.refused counts as true, the Passport variant is
     * built from pin. Otherwise the TIN variant carries taxId.number, which is null whenever taxId
     * is absent.
     */
    private fun mapTaxStatus(profileInfo: EvrivelDriverGatewayDriverMeDto): ProfileInfo.TaxIdentification {
        val isNumberRefused = profileInfo.taxId?.refused.isTrue()

        return if (isNumberRefused) {
            ProfileInfo.TaxIdentification.Passport(profileInfo.pin)
        } else {
            ProfileInfo.TaxIdentification.TaxIdentificationNumber(
                tin = profileInfo.taxId?.number,
            )
        }
    }

    /**
     * Providers whose raw value PaymentProvider.fromValue cannot resolve are dropped by
     * mapNotNull, so only recognised providers are listed. A null input list yields an empty list.
     */
    private fun mapPaymentProviders(paymentProviders: List<EvrivelDriverGatewayDriverMePaymentProviderDto>?): List<TaxIdentificationStatus> {
        return paymentProviders
            ?.mapNotNull {
                PaymentProvider.fromValue(it.paymentProvider?.value)?.let { verifiedPaymentProvider ->
                    TaxIdentificationStatus(
                        paymentProvider = verifiedPaymentProvider,
                        isIdentified = it.isIdentified.isTrue(),
                    )
                }
            }
            .orEmpty()
    }

    /**
     * A null rating or signal becomes 0, and a null localeId falls back to defaultLocale's id. The
     * uid, names, phone and email pass through unchanged.
     */
    fun mapProfile(profileInfo: EvrivelDriverGatewayDriverMeDto): ProfileInfo {
        return ProfileInfo(
            driverId = profileInfo.uid,
            firstName = profileInfo.firstName,
            lastName = profileInfo.lastName,
            phone = profileInfo.phone,
            email = profileInfo.email,
            avatar = profileInfo.avatar.orEmpty(),
            rating = profileInfo.rating ?: 0f,
            disabilityType = mapDisabilityType(profileInfo.disabilityType),
            localeId = profileInfo.localeId ?: defaultLocale.id,
            regionId = profileInfo.regionId,
            registrationRegionId = profileInfo.registrationRegionId,
            driverCallSign = profileInfo.signal ?: 0,
            driverKarma = mapKarma(profileInfo.karma),
            drivingLicense = profileInfo.drivingLicense,
            fleets = mapFleets(profileInfo.fleets),
            accountDeletingTicketId = profileInfo.accountDeletingTicketId,
            taxIdentification = mapTaxStatus(profileInfo),
            taxIdentificationInfo = mapPaymentProviders(profileInfo.paymentProviders),
        )
    }
}
