/*
 * Concrete subclass fixing TypeReference's generic argument to DriverApi.NavigatorApi, kept past
 * erasure.
 */
package app.di

import app.driver2.DriverApi
import types.TypeReference

class TypeBinding70 : TypeReference<DriverApi.NavigatorApi>() {
}
