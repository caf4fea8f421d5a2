/*
 * Loads the profile info from the presenter's profile info section and returns it unchanged.
 */
package app.profile.account

import app.whome.ProfileInfo

private class LoadProfileInfoCoroutine(
    private val presenter: AccountPresenter
) {

    suspend operator fun invoke(): ProfileInfo {
        return presenter.profileInfoSection.getProfileInfo()
    }
}
