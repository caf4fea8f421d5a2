/*
 * Logs the whole profile info at verbose level and returns Success whatever the profile contains.
 */
package app.courier.usecase

import app.courier5.CourierProfileInfo
import app.courier5.Result2
import app.logging.Logger

class ProfileInfoMapper {
    fun mapProfileInfo(profileInfo: CourierProfileInfo): Result2.Outcome {
        Logger.instance.logVerbose("profile info: $profileInfo")
        return Result2.Outcome.Success
    }
}
