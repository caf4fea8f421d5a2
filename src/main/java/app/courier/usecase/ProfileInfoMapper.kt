package app.courier.usecase

import app.courier5.CourierProfileInfo
import app.profile.ProfileInfoResult
import app.logging.Logger

internal class ProfileInfoMapper {
    /**
     * Always returns Success; the profile is only logged at verbose level.
     */
    fun mapProfileInfo(profileInfo: CourierProfileInfo): ProfileInfoResult.Outcome {
        Logger.instance.logVerbose("profile info: $profileInfo")
        return ProfileInfoResult.Outcome.Success
    }
}
