/*
 * Subclasses o_2 with LocationSource as type argument; body empty.
 */
package app.di

import app.platform.LocationSource
import gh.o_2

class OrderActionLocationToken : o_2<LocationSource>()
