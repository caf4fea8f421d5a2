/*
 * Subclasses o_2 with type argument LocationSource and adds no members.
 */
package app.di

import app.platform.LocationSource
import gh.o_2

public class LocationSourceToken : o_2<LocationSource>()
