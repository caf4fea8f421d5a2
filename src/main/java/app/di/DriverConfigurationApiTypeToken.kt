/*
 * Argument is DriverConfigurationApi, which DriverConfigurationApiBinding creates from Retrofit.
 */
package app.di

import ua.com.evrivel.uklondriver.data.remote.api.DriverConfigurationApi
import gh.o_2

class DriverConfigurationApiTypeToken : o_2<DriverConfigurationApi>()
