/*
 * Converts the gateway's courier configuration DTO into the app's CourierConfiguration model, with
 * mapConfiguration as the only public entry, which hands each section to its own private mapper.
 * Each section mapper has its own null rule: some return null for a missing section, others build
 * a default object. Numeric amounts pass through the private extensions at the end, which turn
 * nullable numbers into BigDecimal-backed MoneyAmount values.
 */
package prisavel

import courier.config.CourierCitySettings as CitySettings
import courier.config.CourierConfiguration
import courier.config.CourierDeliverySettings
import courier.config.CourierDispatchingSettings as DispatchingSettings
import courier.config.CourierLocationReporting as LocationReporting
import courier.config.CourierPaymentSettings as PaymentSettings
import app.courier.activity.CourierActivityGradation
import app.courier.activity.CourierActivityRange
import app.courier.activity.CourierActivitySettings
import app.money.MoneyAmount
import java.math.BigDecimal
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelCourierGatewayDtoConfigurationActivityGradationDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelCourierGatewayDtoConfigurationActivityGradationDtoRangeDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelCourierGatewayDtoConfigurationActivitySettingsDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelCourierGatewayDtoConfigurationCourierCitySettingsDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelCourierGatewayDtoConfigurationCourierConfigurationDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelCourierGatewayDtoConfigurationCourierDispatchingSettingsDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelCourierGatewayDtoConfigurationCourierLocationConfigurationDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelCourierGatewayDtoConfigurationCourierPaymentConfigurationDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelCourierGatewayDtoConfigurationDeliverySettingsDto

class PrisaVelMapper {

    /**
     * Always builds a gradation, even for a null DTO, in which case high, normal and low all come
     * out null because mapGradationRange returns null for each missing range.
     */
    private fun mapActivityGradation(activityGradationDto: EvrivelCourierGatewayDtoConfigurationActivityGradationDto?): CourierActivityGradation =
        CourierActivityGradation(
            high = mapGradationRange(activityGradationDto?.high),
            normal = mapGradationRange(activityGradationDto?.normal),
            low = mapGradationRange(activityGradationDto?.low),
        )

    /**
     * A missing activity section gives null rather than a default, and present fields are copied
     * unchanged.
     */
    private fun mapActivitySettings(settings: EvrivelCourierGatewayDtoConfigurationActivitySettingsDto?): CourierActivitySettings? {
        if (settings == null) {
            return null
        }
        return CourierActivitySettings(
            isActive = settings.isActive,
            activatedAt = settings.activatedAt,
            activationWithReset = settings.activationWithReset,
            minLimit = settings.minLimit,
            pointsForCompletion = settings.pointsForCompletion,
            pointsForRejection = settings.pointsForRejection,
            pointsForCancellation = settings.pointsForCancellation,
            activityGradation = mapActivityGradation(settings.activityGradation),
        )
    }

    private fun mapDeliverySettings(settings: EvrivelCourierGatewayDtoConfigurationDeliverySettingsDto?): CourierDeliverySettings? {
        if (settings == null) {
            return null
        }
        val toDoorCost = settings.corporate?.toDoor?.cost?.toMoneyFromFloat()
        return CourierDeliverySettings(
            toDoorCost = toDoorCost,
        )
    }

    /**
     * Returns null when the section is missing, and otherwise copies searchRadiusMeters into
     * searchRadiusInMeters unchanged.
     */
    private fun mapDispatchingSettings(settings: EvrivelCourierGatewayDtoConfigurationCourierDispatchingSettingsDto?): DispatchingSettings? {
        if (settings == null) {
            return null
        }
        return DispatchingSettings(
            searchRadiusInMeters = settings.searchRadiusMeters,
        )
    }

    /**
     * Never returns null, and only an explicit true passes the comparison, so a missing section or
     * flag maps to false.
     */
    private fun mapCitySettings(settings: EvrivelCourierGatewayDtoConfigurationCourierCitySettingsDto?): CitySettings =
        CitySettings(
            isChatEnabled = settings?.isChatEnabled == true,
            lowSpeedInternet = settings?.lowSpeedInternet == true,
        )

    /**
     * A missing section or a missing bound falls back to 0 for that period.
     */
    private fun mapLocationSettings(settings: EvrivelCourierGatewayDtoConfigurationCourierLocationConfigurationDto?): LocationReporting =
        LocationReporting(
            periodMin = settings?.periodMin ?: 0,
            periodMax = settings?.periodMax ?: 0,
        )

    /**
     * Returns null only when the section itself is missing; once it is present, each missing
     * amount becomes zero through the conversion helpers.
     */
    private fun mapPaymentSettings(settings: EvrivelCourierGatewayDtoConfigurationCourierPaymentConfigurationDto?): PaymentSettings? {
        if (settings == null) {
            return null
        }
        return PaymentSettings(
            walletCardTransferAmountMin = settings.walletCardTransferAmountMin.toMoneyFromDouble(),
            walletCardTransferAmountMax = settings.walletCardTransferAmountMax.toMoneyFromDouble(),
            walletCardTransferMaxCountPerDay = settings.walletCardTransferMaxCountPerDay.toMoneyFromInteger(),
            walletCardTransferMaxAmountPerDay = settings.walletCardTransferMaxAmountPerDay.toMoneyFromDouble(),
        )
    }

    /**
     * isGalraNorEnabled maps to true only when it is explicitly true, so null gives false, and the
     * encryption key becomes an empty string when the settings, the order key object or the key is
     * missing.
     */
    fun mapConfiguration(response: EvrivelCourierGatewayDtoConfigurationCourierConfigurationDto): CourierConfiguration =
        CourierConfiguration(
            locationReporting = mapLocationSettings(response.locationReporting),
            citySettings = mapCitySettings(response.citySettings),
            paymentSettings = mapPaymentSettings(response.paymentSettings),
            dispatchingSettings = mapDispatchingSettings(response.dispatchingSettings),
            activitySettings = mapActivitySettings(response.activitySettings),
            deliverySettings = mapDeliverySettings(response.deliverySettings),
            isHighDemandAreasEnabled = response.isGalraNorEnabled == true,
            encryptionKey = response.encryptionSettings?.orderEncryptionKey?.key.orEmpty(),
        )

    /**
     * Copies min and max unchanged when the range is present, and otherwise returns null.
     */
    private fun mapGradationRange(activityRangeDto: EvrivelCourierGatewayDtoConfigurationActivityGradationDtoRangeDto?): CourierActivityRange? {
        if (activityRangeDto != null) {
            return CourierActivityRange(
                min = activityRangeDto.min,
                max = activityRangeDto.max,
            )
        }
        return null
    }

    private fun Double?.toMoneyFromDouble() = MoneyAmount(
        if (this != null) {
            // Converting through toString uses the decimal text rather than the binary value, so
            // 0.1 becomes BigDecimal 0.1 and not
            // 0.1000000000000000055511151231257827021181583404541015625, and null becomes zero.
            BigDecimal(this.toString())
        } else {
            BigDecimal.ZERO
        }
    )

    private fun Float?.toMoneyFromFloat() = MoneyAmount(
        if (this != null) {
            // Uses the same string route for Float: 0.1f prints as 0.1 and gives an exact
            // BigDecimal 0.1.
            BigDecimal(this.toString())
        } else {
            BigDecimal.ZERO
        }
    )

    private fun Int?.toMoneyFromInteger() = MoneyAmount(
        if (this != null) {
            // Converts exactly through valueOf with scale 0, so 5 becomes BigDecimal 5.
            BigDecimal.valueOf(this.toLong())
        } else {
            BigDecimal.ZERO
        }
    )

}
