/*
 * Fetches the driver care phone list from the presenter's contacts section when invoked.
 */
package app.profile.account

import app.contacts3.PhoneList

private class CallToDriverCareCoroutine(
    private val presenter: AccountPresenter
) {

    suspend operator fun invoke(): PhoneList {
        return presenter.contactsSection.getDriverCareContacts()
    }
}
