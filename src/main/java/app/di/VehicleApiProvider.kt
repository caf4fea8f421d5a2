/*
 * Captures VehicleApi through an empty subclass of TypeReference.
 */
package app.di

import ua.com.evrivel.uklondriver.data.remote.api.VehicleApi
import gh.TypeReference

class VehicleApiProvider : TypeReference<VehicleApi>()
