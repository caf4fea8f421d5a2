/*
 * Concrete TypeReference subclass that pins CarrierTypeApi as its type argument.
 */
package app.di

import app.driver2.DriverApi.CarrierTypeApi
import types.TypeReference

class CarrierTypeApiTypeToken  : TypeReference<CarrierTypeApi>()
