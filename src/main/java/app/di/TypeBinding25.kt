/*
 * Subclassing keeps DriverApi.PaymentsApi2 as TypeReference's type argument, surviving generic
 * erasure.
 */
package app.di

import app.driver2.DriverApi
import types.TypeReference

class TypeBinding25 : TypeReference<DriverApi.PaymentsApi2>() {
}
