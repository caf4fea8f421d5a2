/*
 * Maps a CourierProfileInfo to a CourierProfileStatus through profileStatusMapper; unlike the
 * neighbouring continuations it calls a mapper, not a use case.
 */
package ua.com.evrivel.uklondriver.features.login.changepassword.newpassword

import app.courier5.CourierProfileInfo
import courier.CourierProfileStatus

internal suspend fun CreateNewPasswordViewModel.profileStatusMapContinuation(courierProfileInfo: CourierProfileInfo): CourierProfileStatus {
    return profileStatusMapper.map(courierProfileInfo)
}
