/*
 * Empty o_2 subclass with VehicleSectionHolder as its argument.
 */
package app.di

import app.usecase2.VehicleSectionHolder
import gh.o_2

class VehicleSectionHolderTypeToken : o_2<VehicleSectionHolder>()
