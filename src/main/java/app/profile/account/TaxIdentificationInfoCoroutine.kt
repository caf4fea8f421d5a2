/*
 * Loads the full profile info and returns only its tax identification part, which may be null.
 */
package app.profile.account

import app.whome.ProfileInfo

private class TaxIdentificationInfoCoroutine(
    private val presenter: AccountPresenter
) {

    suspend operator fun invoke(): ProfileInfo.TaxIdentification? {
        return presenter.profileInfoSection.getProfileInfo().taxIdentification
    }
}
