/*
 * Captures RiderApi as the fixed type argument of a TypeReference subclass.
 */
package app.di

import ua.com.evrivel.uklondriver.data.remote.api.RiderApi
import gh.TypeReference

class RiderApiProvider : TypeReference<RiderApi>()
