/*
 * Maps two different rider DTO types to the same RiderInfo using identical rules: null rating and
 * completed count become zero, the avatar passes through, and gender is resolved from its raw
 * value.
 */
package rider.mapper

import app.domain.Gender
import app.rider.RiderInfo
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderCreatorDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoRiderRiderDto

internal class RiderProfileMapper {

    /**
     * The gender value may be null here and is handed to Gender.fromValue unchanged.
     */
    fun toRiderProfile(riderInfoResponse: EvrivelDriverGatewayDtoOrderCreatorDto): RiderInfo {
        return RiderInfo(
            rating = riderInfoResponse.rating?.toFloat() ?: 0.0f,
            orderStatistics = RiderInfo.OrderStatistics(
                completed = riderInfoResponse.orderStatistics?.completed ?: 0,
            ),
            avatarUrl = riderInfoResponse.avatar,
            gender = Gender.fromValue(riderInfoResponse.gender?.value),
        )
    }

    /**
     * Uses the same field rules as toRiderProfile, so both sources produce consistent RiderInfo
     * values. A change to one mapping needs the same change in the other.
     */
    fun toRiderProfileFromRider(riderInfoResponse: EvrivelDriverGatewayDtoRiderRiderDto): RiderInfo {
        return RiderInfo(
            rating = riderInfoResponse.rating?.toFloat() ?: 0.0f,
            orderStatistics = RiderInfo.OrderStatistics(
                completed = riderInfoResponse.orderStatistics?.completed ?: 0,
            ),
            avatarUrl = riderInfoResponse.avatar,
            gender = Gender.fromValue(riderInfoResponse.gender?.value),
        )
    }
}
