package app.di

import app.platform.LocationSource
import gh.o_2

/**
 * Fixes o_2's type argument to LocationSource in class metadata.
 */
class PiFTypeToken : o_2<LocationSource>()
