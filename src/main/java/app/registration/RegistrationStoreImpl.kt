/*
 * Holds registration details in memory. refreshData clears every field to null, and only
 * countryPhone is readable from outside.
 */
package app.registration

import ua.com.evrivel.uklondriver.data.pojo.local.RegistrationCity
import ua.com.evrivel.uklondriver.data.pojo.local.RegistrationCountryPhone

class RegistrationStoreImpl : RegistrationStore {
    override var countryPhone: RegistrationCountryPhone? = null
        private set
    private var city: RegistrationCity? = null
    private var phoneNumber: String? = null
    private var email: String? = null

    /**
     * Despite being suspend, it only resets fields and never suspends.
     */
    override suspend fun refreshData() {
        city = null
        countryPhone = null
        phoneNumber = null
        email = null
    }
}
