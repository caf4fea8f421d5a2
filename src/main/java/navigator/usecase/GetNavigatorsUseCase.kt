/*
 * Fetches contact resources from the driver API and maps each NavigatorApp entry to its matching
 * Navigator, keeping the list's order and any duplicates.
 */
package navigator.usecase

import app.domain.NavigatorApp
import app.driver2.DriverApi
import ua.com.evrivel.uklondriver.base.presentation.utils.navigator.Navigator

class GetNavigatorsUseCase(private val contactsSection: DriverApi.ContactResourcesApi) {

    suspend fun execute(): List<Navigator> {
        // There is no try/catch here, so a failure in this call propagates to callers such as the
        // installed and disabled checks.
        val contactResources = contactsSection.getContactResources()

        return contactResources.navigators.map { navigatorApp ->

            when (navigatorApp) {
                NavigatorApp.GOOGLE_MAPS -> Navigator.GOOGLE_MAPS
                NavigatorApp.WAZE -> Navigator.WAZE
                NavigatorApp.YANDEX -> Navigator.YANDEX
                NavigatorApp.TWO_GIS -> Navigator.TWO_GIS
                NavigatorApp.MAPS_ME -> Navigator.MAPS_ME
                NavigatorApp.NAVITEL -> Navigator.NAVITEL
                NavigatorApp.CITY_GUIDE -> Navigator.CITY_GUIDE
                NavigatorApp.HERE_WE_GO -> Navigator.HERE_WE_GO
            }
        }
    }
}
