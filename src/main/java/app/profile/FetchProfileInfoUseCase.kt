/*
 * Starts a forced profile info refresh in the external scope and returns at once, discarding the
 * result, so callers never wait for it.
 */
package app.profile

import app.driver2.DriverApi.ProfileApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FetchProfileInfoUseCase(
    private val profileInfoSection: ProfileApi,
    private val externalScope: CoroutineScope,
) {

    fun fetchProfileInfo() {
        externalScope.launch {
            profileInfoSection.getProfileInfo(isForciblyUpdate = true)
        }
    }
}
