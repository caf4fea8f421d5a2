/*
 * Binds DriverFeatureCheck as the generic argument of an o_2 subclass.
 */
package app.di

import app.order.usecase.DriverFeatureCheck
import gh.o_2

class TypeTokenJc : o_2<DriverFeatureCheck>()
