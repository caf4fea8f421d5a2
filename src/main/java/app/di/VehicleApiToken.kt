/*
 * Subclasses TypeReference with VehicleApi as its type argument; no members.
 */
package app.di

import ua.com.evrivel.uklondriver.data.remote.api.VehicleApi
import gh.TypeReference

class VehicleApiToken : TypeReference<VehicleApi>()
