/*
 * Subclasses o_2 with type argument VehicleSectionHolder and adds no members.
 */
package app.di

import app.usecase2.VehicleSectionHolder
import gh.o_2

public class VehicleSectionHolderToken : o_2<VehicleSectionHolder>()
