package app.main

import app.driver2.DriverApi
import app.whome.ProfileInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The stages of a karma refresh on the main screen. */
enum class DriverLevelGrade { UPDATING, FAILED, UPDATED }

/**
 * Loads the driver's karma from the profile; [model] holds the karma of the last UPDATED stage.
 */
internal class KarmaStatusStream(private val profileApi: DriverApi.ProfileApi) {
    var model: ProfileInfo.DriverKarma? = null
        private set
    private var lastGroupCode: String? = null

    fun observeKarmaStatus(): Flow<DriverLevelGrade> = flow {
        emit(DriverLevelGrade.UPDATING)
        val result = runCatching { profileApi.getProfileInfo(true).driverKarma }
        if (result.isSuccess) model = result.getOrNull()
        emit(if (result.isSuccess) DriverLevelGrade.UPDATED else DriverLevelGrade.FAILED)
    }

    /** True when the karma reached another group than at the previous load (not on the first). */
    fun isKarmaNewStatusPointAchieved(karma: ProfileInfo.DriverKarma): Boolean {
        val previous = lastGroupCode
        lastGroupCode = karma.groupCode
        return previous != null && previous != karma.groupCode
    }
}
