/*
 * Subclasses o_2 so that DriverApi.OrderApi stays readable from its generic superclass signature.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class BMoTypeToken : o_2<DriverApi.OrderApi>()
