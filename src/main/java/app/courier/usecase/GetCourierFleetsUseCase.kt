package app.courier.usecase

import app.courier5.CourierProfileInfo
import app.driver2.DriverApi
import kotlin.coroutines.cancellation.CancellationException

class GetCourierFleetsUseCase(
    private val profileInfoSection: DriverApi.ProfileInfoApi2,
) {
    /**
     * Any failure other than cancellation to load the profile yields an empty list, so callers cannot tell an error from a
     * courier with no fleets.
     */
    suspend fun execute(isForciblyUpdate: Boolean = false): List<CourierProfileInfo.Fleet> =
        runCatching {
            profileInfoSection
                .getProfileInfo(isForciblyUpdate)
                .fleets
        }.onFailure { if (it is CancellationException) throw it }
            .getOrNull() ?: emptyList()
}
