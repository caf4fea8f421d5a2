/*
 * Fixes LocationSource as the o_2 argument, as TypeTokenXi also does.
 */
package app.di

import app.platform.LocationSource
import gh.o_2

class UpdateConfigurationLocationProviderToken : o_2<LocationSource>()
