/*
 * Captures DriverConfigurationApi as the fixed type argument of a TypeReference subclass.
 */
package app.di

import ua.com.evrivel.uklondriver.data.remote.api.DriverConfigurationApi
import gh.TypeReference

class DriverConfigurationApiProvider : TypeReference<DriverConfigurationApi>()
