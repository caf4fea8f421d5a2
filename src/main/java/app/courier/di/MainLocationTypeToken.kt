/*
 * An empty subclass of o_2, with LocationSource as its type argument.
 */
package app.courier.di

import app.platform.LocationSource
import gh.o_2

class MainLocationTypeToken : o_2<LocationSource>()
