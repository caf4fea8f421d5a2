/*
 * Subclasses o_2 so that DriverApi.VehicleApi2 stays recorded in its generic superclass signature.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class P1AltTypeToken : o_2<DriverApi.VehicleApi2>()
