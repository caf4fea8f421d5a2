/*
 * Empty o_2 subclass with CarrierTypeApi as its type argument and no members.
 */
package app.di

import app.driver2.DriverApi.CarrierTypeApi
import gh.o_2

class CarrierTypeApiToken : o_2<CarrierTypeApi>()
