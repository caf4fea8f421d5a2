package app.di

import app.platform.LocationProvider
import gh.o_2

/**
 * Fixes o_2's type argument to LocationProvider in class metadata.
 */
class PiFTypeToken : o_2<LocationProvider>()
