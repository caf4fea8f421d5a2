/*
 * Exposes the registration country phone and lets it be cleared through refreshData.
 */
package app.registration

import app.platform.DataRefreshable
import ua.com.evrivel.uklondriver.data.pojo.local.RegistrationCountryPhone

interface RegistrationStore : DataRefreshable {
    val countryPhone: RegistrationCountryPhone?
}
