/*
 * Captures DriverStateApi as the fixed type argument of a TypeReference subclass.
 */
package app.di

import ua.com.evrivel.uklondriver.data.remote.api.DriverStateApi
import gh.TypeReference

class DriverStateApiProvider : TypeReference<DriverStateApi>()
