package app.di

import app.platform.LocationSource
import gh.o_2

/**
 * LocationSource stays recorded as the generic superclass argument at runtime.
 */
class TypeTokenPiF : o_2<LocationSource>()
