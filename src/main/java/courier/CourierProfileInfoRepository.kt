/*
 * Keeps the courier's profile in an in-memory cache and publishes each change through
 * profileInfoFlow. getProfileInfo returns the cache unless forced. Otherwise it fetches the
 * profile from apiService, maps it, records whether the region differs from the one soundService
 * stored, and pushes the profile and its rating to their flows. A collector started at
 * construction merges rating, region and activity updates from preferences.getCourierLocation into
 * the cached profile. refreshData clears both the cache and the flow, so the next read fetches
 * again.
 */
package courier

import app.courier5.CourierProfileImages
import app.courier5.CourierProfileInfo
import app.datasource.HostDependencies
import app.domain.VehicleSize
import courier.profile.toDocumentImages
import courier.profile.ProfileMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import order.repository.BaseRepository
import app.driver2.DriverApi.ProfileInfoApi2 as ProfileInfoApi
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayCourierMeRequestDto
import unnamed.DriverRating2

internal class CourierProfileInfoRepository(
    dispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies,
    private val courierContactsSection: CourierContactsSection
) : BaseRepository(dispatcher, dataProvider), ProfileInfoApi {

    /**
     * Shared by regionId, getProfileInfo and the partial updates; null means nothing is loaded or
     * refreshData cleared it.
     */
    private var cachedProfileInfo: CourierProfileInfo? = null

    private val ratingFlow: MutableStateFlow<Float?> = MutableStateFlow(null)
    override val profileInfoFlow = MutableStateFlow<CourierProfileInfo?>(null)

    /**
     * True when the fetched profile's region is null or differs from the one soundService had
     * stored.
     */
    private var isRegionChanged = false

    override val regionId: Int? get() = cachedProfileInfo?.regionId

    init {
        // Collection starts at construction, so updates that arrive while the cache is null leave
        // it null and emit null.
        subscribeOnDataFlow()
    }

    override suspend fun getProfileImages(imageSize: VehicleSize): CourierProfileImages = try {
        apiService.getImagesBySize(imageSize.value).toDocumentImages()
    } catch (throwable: Throwable) {
        throw errorMapper.mapThrowable(throwable)
    }

    override suspend fun getProfileInfo(isForciblyUpdate: Boolean): CourierProfileInfo {
        val profileInfo = cachedProfileInfo
        // The first call, or any call after refreshData, always goes to the network.
        if (!isForciblyUpdate && profileInfo != null) return profileInfo

        return try {
            val profileMapper = ProfileMapper()
            apiService.getCourierMe().run {
                profileMapper.mapProfile(this)
            }
        } catch (throwable: Throwable) {
            throw errorMapper.mapThrowable(throwable)
        }.also {
            // Runs only after a successful fetch and mapping; a failure is rethrown before this
            // and leaves the cache untouched.
            handleProfileInfo(it)
        }
    }

    suspend fun updateProfileInfo(profileInfo: CourierProfileInfo?) {
        cachedProfileInfo = profileInfo
        profileInfoFlow.emit(profileInfo)
    }

    override suspend fun updateProfileLocale(localeId: Int) {
        // With no profile loaded, the method returns without sending any request.
        val profileInfo = cachedProfileInfo ?: return

        try {
            apiService.updateCourierProfile(EvrivelDriverGatewayCourierMeRequestDto(localeId))
        } catch (t: Throwable) {
            updateProfileInfo(profileInfo.copy(localeId = localeId))
            throw errorMapper.mapThrowable(t)
        }

        // Reads the cache again instead of using profileInfo, so changes the collector made during
        // the request are kept.
        val updatedProfileInfo = cachedProfileInfo?.copy(localeId = localeId)
        cachedProfileInfo = updatedProfileInfo
        profileInfoFlow.emit(updatedProfileInfo)
        updateResourcesOnLocaleChanged()
    }

    override suspend fun refreshData() {
        cachedProfileInfo = null
        profileInfoFlow.value = null
    }

    private fun subscribeOnDataFlow() {
        scope.launch {
            preferences.getCourierLocation().collect { handleCourierChanged(it) }
        }
    }

    private suspend fun handleProfileInfo(profileInfo: CourierProfileInfo) {
        // This runs before the cache is replaced. Example: stored 5 and profile 5 gives false;
        // stored 5 and profile 7 gives true; a null profile region always gives true.
        handleRegionInfo(profileInfo)
        cachedProfileInfo = profileInfo
        profileInfoFlow.emit(profileInfo)
        ratingFlow.emit(profileInfo.ratingValue)
    }

    // Compares the stored region with the profile's region, then stores the profile's region.
    private suspend fun handleRegionInfo(profileInfo: CourierProfileInfo) {
        val lastUsedRegionId = soundService.getRegionId()

        val currentRegionId = profileInfo.regionId
        isRegionChanged = when {
            currentRegionId != null && lastUsedRegionId == currentRegionId -> false
            else -> true
        }

        // A null region is stored as -1.
        soundService.setRegionId(profileInfo.regionId ?: -1)
    }

    private suspend fun handleCourierChanged(courierChangedDto: DriverRating2) {
        // The rating value is always taken from the message, while region and activities change
        // only when hasFleetAccount is true. If nothing is cached, the result is null.
        val updatedProfileInfo = cachedProfileInfo?.copy(
            rating = cachedProfileInfo?.rating?.copy(value = courierChangedDto.rating),
            regionId = if (courierChangedDto.hasFleetAccount()) {
                courierChangedDto.fleetAccount.regionId
            } else {
                cachedProfileInfo?.regionId
            },
            activities = when {
                courierChangedDto.hasFleetAccount() -> {
                    CourierProfileInfo.Activities(
                        value = courierChangedDto.activityRate.value,
                        completedCount = courierChangedDto.activityRate.calculatedBy.completedCount,
                        rejectedCount = courierChangedDto.activityRate.calculatedBy.rejectedCount,
                        cancelledCount = courierChangedDto.activityRate.calculatedBy.cancelledCount
                    )
                }
                else -> cachedProfileInfo?.activities
            }
        )

        cachedProfileInfo = updatedProfileInfo
        profileInfoFlow.emit(updatedProfileInfo)
    }

    private suspend fun updateResourcesOnLocaleChanged() {
        // Launched in scope, so updateProfileLocale does not wait for the reload; the mapped error
        // is thrown inside that coroutine, not to the caller.
        scope.launch {
            try {
                courierContactsSection.getContactResources(true)
            } catch (error: Throwable) {
                throw errorMapper.mapThrowable(error)
            }
        }
    }
}
