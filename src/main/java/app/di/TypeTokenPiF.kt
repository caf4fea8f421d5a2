package app.di

import app.platform.LocationProvider
import gh.o_2

/**
 * LocationProvider stays recorded as the generic superclass argument at runtime.
 */
class TypeTokenPiF : o_2<LocationProvider>()
