/*
 * Subclassing keeps DriverApi.ProfileApi as TypeReference's type argument, surviving generic
 * erasure.
 */
package app.di

import app.driver2.DriverApi
import types.TypeReference

class TypeBinding14 : TypeReference<DriverApi.ProfileApi>() {
}
