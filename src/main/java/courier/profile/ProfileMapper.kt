/*
 * Turns the courier "me" gateway response into a CourierProfileInfo, with mapProfile as the only
 * public entry point and private helpers for each nested part. Missing counts become zero and a
 * missing fleet list becomes empty. Rating and activity become null when their source is absent,
 * so callers get fixed defaults in place of most gateway nulls.
 */
package courier.profile

import app.courier5.CourierProfileInfo
import ua.com.evrivel.uklondriver.data.rest.dto.CourierMeFleetDto
import ua.com.evrivel.uklondriver.data.rest.dto.DriverOrdersStatisticsDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelCourierGatewayDtoActivityRateDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayCourierMeDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayRatingDto

class ProfileMapper {

    private fun mapActivityRate(activityRate: EvrivelCourierGatewayDtoActivityRateDto?): CourierProfileInfo.Activities? {
        // Activity is dropped entirely when its value is missing, even if order counts are
        // present; otherwise each absent count becomes 0.
        val activityValue = activityRate?.value ?: return null
        return CourierProfileInfo.Activities(
            value = activityValue.toInt(),
            completedCount = activityRate.calculatedByOrders?.completedCount ?: 0,
            rejectedCount = activityRate.calculatedByOrders?.rejectedCount ?: 0,
            cancelledCount = activityRate.calculatedByOrders?.cancelledCount ?: 0
        )
    }

    private fun mapFleets(fleets: List<CourierMeFleetDto>?): List<CourierProfileInfo.Fleet> {
        return fleets?.map {
            CourierProfileInfo.Fleet(
                id = it.id,
                name = it.name,
                walletId = it.walletId,
                isPrivate = it.isPrivate == true,
                regionId = it.regionId
            )
        } ?: emptyList()
    }

    private fun mapOrderStatistics(orderStatistics: DriverOrdersStatisticsDto?): CourierProfileInfo.OrderStatistics {
        return CourierProfileInfo.OrderStatistics(
            completed = orderStatistics?.completed ?: 0,
            canceled = orderStatistics?.canceled ?: 0,
            rejected = orderStatistics?.rejected ?: 0
        )
    }

    private fun mapRating(rating: EvrivelDriverGatewayRatingDto?): CourierProfileInfo.Rating? {
        // Unlike order statistics, which always produce an object with zeros, a missing rating
        // yields null; a present rating with null fields gets 0f and 0.
        if (rating == null) return null
        return CourierProfileInfo.Rating(
            value = rating.value ?: 0f,
            marksCount = rating.marksCount ?: 0
        )
    }

    fun mapProfile(profileInfo: EvrivelDriverGatewayCourierMeDto): CourierProfileInfo {
        return CourierProfileInfo(
            courierId = profileInfo.id,
            firstName = profileInfo.firstName,
            lastName = profileInfo.lastName,
            phone = profileInfo.phone,
            email = profileInfo.email,
            avatar = profileInfo.avatar ?: "",
            rating = mapRating(profileInfo.rating),
            localeId = profileInfo.localeId,
            ordersStatistics = mapOrderStatistics(profileInfo.ordersStatistics),
            regionId = profileInfo.registrationRegionId,
            fleets = mapFleets(profileInfo.fleets),
            activities = mapActivityRate(profileInfo.activityRate)
        )
    }

}
