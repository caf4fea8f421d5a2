/*
 * Keeps the driver's profile in memory, loads it from apiService on demand, and publishes each
 * change through a ProfileInfo StateFlow and a separate rating flow. The profile changes through
 * server fetches, local replacement, locale and tax number updates that go to the server first,
 * and driver info collected from preferences in a coroutine started at construction. The country
 * code and ProfileState are cached in fields until refreshData clears them together with the
 * profile. Network failures are passed through errorMapper before being rethrown.
 */
package order.repository

import app.datasource.HostDependencies
import app.driver2.DriverApi
import app.numeric.isNotNullOrEmpty
import app.whome.ProfileInfo
import app.whome.ProfileState
import app.whome.DriverInfo
import app.whome.WhoMeInfo
import driver.profile.createDriverMeRequest
import driver.profile.DriverProfileMapper
import driver.profile.WhoMeMapper
import firebase.FirebaseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ProfileInfoRepository(
    dispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies,
    private val contactsSection: DriverApi.ContactResourcesApi,
    private val countryCitiesSection: DriverApi.CountryCitiesApi2,
    private val firebaseCase: FirebaseCase
) : BaseRepository(dispatcher, dataProvider),
    DriverApi.ProfileApi {

    /**
     * Cached profile, null until the first fetch and again after refreshData; the tax and locale
     * updates return early while it is null.
     */
    private var profileInfo: ProfileInfo? = null
    /**
     * Written only by handleRegionInfo, so it reflects the last server fetch and not driver info
     * updates.
     */
    private var regionChanged: Boolean = false
    private var customTranslations: ProfileState? = null
    /**
     * Fed only from handleProfileInfo, so rating changes that arrive through handleDriverInfo
     * never reach this flow.
     */
    private val mutableProgressFlow = MutableStateFlow<Float?>(null)
    private val mutableProfileInfoFlow = MutableStateFlow<ProfileInfo?>(null)
    /**
     * Holds the country code found by getUserCountryCode; an empty result is never stored, so a
     * failed lookup is retried on the next call.
     */
    private var lastUserLogin: String? = null

    init {
        // Collection starts in the constructor, so driver info can arrive before any profile is
        // loaded.
        subscribeOnDataFlow()
    }

    private suspend fun handleProfileInfo(profileInfo: ProfileInfo) {
        // The region check compares against the value kept in soundService, not against the cached
        // profile, and runs before the cached profile is replaced.
        handleRegionInfo(profileInfo)
        this.profileInfo = profileInfo
        mutableProfileInfoFlow.emit(profileInfo)
        mutableProgressFlow.emit(profileInfo.rating)
    }

    // Compares the stored region with the profile's region and stores the new one (-1 when absent)
    private suspend fun handleRegionInfo(profileInfo: ProfileInfo) {
        val localeIdPrefs = soundService.getRegionId()
        // Example: stored 5 and a null regionId gives true and stores -1; a later fetch with a
        // null regionId compares -1 with null and gives true again.
        regionChanged = localeIdPrefs != profileInfo.regionId
        soundService.setRegionId(profileInfo.regionId ?: -1)
    }

    private suspend fun handleDriverInfo(driverInfo: DriverInfo) {
        // Karma is rebuilt only when the profile and its karma both exist; otherwise driverKarma
        // becomes null.
        val driverKarma = profileInfo?.driverKarma?.copy(value = driverInfo.karmaValue)

        profileInfo = profileInfo?.copy(
            rating = driverInfo.driverRating,
            regionId = driverInfo.regionId,
            driverCallSign = driverInfo.driverSignal,
            driverKarma = driverKarma
        )

        // Emitted even when no profile was loaded, in which case observers receive null.
        mutableProfileInfoFlow.emit(profileInfo)
    }

    private suspend fun updateResourcesOnLocaleChanged() {
        // Launched without waiting, so the caller returns at once; an error mapped here goes to
        // the scope, not to setLocale.
        scope.launch {
            try {
                contactsSection.getContactResources(true)
            } catch (t: Throwable) {
                throw errorMapper.map(t)
            }
        }
    }

    override suspend fun clearProfile() {
        // Only the stored phone number and orders are cleared; the cached profile and its flows
        // keep their values.
        soundService.setPhoneNumber("")
        soundService.clearOrders()
    }

    override suspend fun getLastUserLogin(): String {
        // The language is preferred, then the device country, and the result is empty when both
        // are null.
        return (soundService.getLanguage() ?: soundService.getDeviceCountry()).orEmpty()
    }

    override suspend fun updateTaxIdentificationNumber(tin: String) {
        if (profileInfo == null)
            return
        val request = createDriverMeRequest(taxIdentificationNumber = tin)
        try {
            apiService.updateProfile(request)
        } catch (t: Throwable) {
            throw errorMapper.map(t)
        }
        // The local copy changes only after the server accepts the request.
        profileInfo = profileInfo?.copy(
            taxIdentification = ProfileInfo.TaxIdentification.TaxIdentificationNumber(tin)
        )
        mutableProfileInfoFlow.emit(profileInfo)
    }

    override suspend fun getProfileState(): ProfileState {
        // The first computed state is kept until refreshData, so later changes to the country code
        // or the Firebase flag are not seen.
        customTranslations?.let { return it }
        val userCountryCode = getUserCountryCode()
        // Example: "UZ" with the flag on gives UZ, while "UZ" with the flag off, or "" after a
        // failed lookup, gives NONE.
        val translations = if (userCountryCode == "UZ" && firebaseCase.isSupportTelegramEnabled)
            ProfileState.UZ
        else
            ProfileState.NONE
        customTranslations = translations
        return translations
    }

    override suspend fun updateProfileInfo(profileInfo: ProfileInfo) {
        this.profileInfo = profileInfo
        mutableProfileInfoFlow.emit(profileInfo)
    }

    override suspend fun getProfileInfo(isForciblyUpdate: Boolean): ProfileInfo {
        if (isForciblyUpdate.not()) {
            // Without forcing, a cached profile is returned as is, however old it is.
            profileInfo?.let { return it }
        }
        val profileInfo = try {
            DriverProfileMapper().mapProfile(apiService.getDriverMe())
        } catch (t: Throwable) {
            throw errorMapper.map(t)
        }
        handleProfileInfo(profileInfo)
        return profileInfo
    }

    override suspend fun setLocale(localeId: Int) {
        // Snapshot that is restored if the server rejects the change.
        val oldProfileInfo = profileInfo ?: return
        val request = createDriverMeRequest(localeId)
        try {
            apiService.updateProfile(request)
        } catch (t: Throwable) {
            // On failure the local profile keeps its previous localeId and is emitted before the
            // mapped error is thrown, so observers stay in step with the server.
            updateProfileInfo(oldProfileInfo)
            throw errorMapper.map(t)
        }
        // The local localeId is taken from the request and falls back to 0 when the request
        // carries none.
        profileInfo = profileInfo?.copy(localeId = request.localeId ?: 0)
        mutableProfileInfoFlow.emit(profileInfo)
        updateResourcesOnLocaleChanged()
    }

    override suspend fun refreshData() {
        profileInfo = null
        // Set directly instead of emitted, so this reset needs no suspension.
        mutableProfileInfoFlow.value = null
        customTranslations = null
        lastUserLogin = null
    }

    override suspend fun whoMe(): WhoMeInfo {
        return try {
            // Nothing is cached, so each call goes to the server.
            WhoMeMapper().mapWhoMe(apiService.whoMe())
        } catch (t: Throwable) {
            throw errorMapper.map(t)
        }
    }

    override suspend fun getUserCountryCode(): String {
        val cachedCountryCode = lastUserLogin
        if (!cachedCountryCode.isNullOrEmpty()) return cachedCountryCode
        // A failed request yields an empty country code instead of an error
        val countryCities = runCatching {
            countryCitiesSection.getCountryCities()
        }.getOrNull()
        val countryCode = countryCities
            ?.find { currency ->
                currency.entries.any { it.id == getLocaleId() }
            }?.code
            .orEmpty()
        if (countryCode.isNotNullOrEmpty()) lastUserLogin = countryCode
        return countryCode
    }

    private fun subscribeOnDataFlow() {
        scope.launch {
            preferences.getSupportChats()
                .collect {
                    handleDriverInfo(it)
                }
        }
    }

    override fun profileInfoUpdates(): Flow<ProfileInfo?> = mutableProfileInfoFlow

    /**
     * Returns 0 while no profile is loaded.
     */
    override fun getRating(): Float = profileInfo?.rating ?: 0f

    override fun ratingFlow(): StateFlow<Float?> = mutableProgressFlow.asStateFlow()

    override val isRegionChanged
        get() = regionChanged

    override fun getLocaleId(): Int? = profileInfo?.regionId

    override suspend fun updatePhoneNumber(phoneNumber: String) {
        // Only the stored number changes; the cached profile is not updated.
        soundService.setPhoneNumber(phoneNumber)
    }
}
