package courier.navigator

import app.domain.NavigatorApp
import app.driver2.DriverApi
import ua.com.evrivel.uklondriver.base.presentation.utils.navigator.Navigator

class GetCourierNavigatorsUseCase(private val contactsSection: DriverApi.CourierCareApi) {

    /**
     * Executes the use case to retrieve a list of "Navigator" enums.
     *
     * @return A list of "Navigator" enums corresponding to the enabled navigators.
     */
    suspend fun execute(): List<Navigator> {
        // The when has no else branch, so a new NavigatorApp value fails compilation until it is
        // mapped here. Settings order and duplicates are kept as given.
        return contactsSection.getContactResources(isForciblyUpdate = false).navigators.map { navigatorApp ->  // Map to Navigator enums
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
