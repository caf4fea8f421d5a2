/*
 * Extends o_2 with DriverApi.VehicleApi2, the argument P1AltTypeToken also uses, in the signature.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class P1MoTypeToken : o_2<DriverApi.VehicleApi2>()
