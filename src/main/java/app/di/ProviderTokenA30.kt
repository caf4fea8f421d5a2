/*
 * Fixes DriverConfigFlag as the type argument of this o_2 subclass.
 */
package app.di

import app.deferred.DriverConfigFlag
import gh.o_2

class ProviderTokenA30 : o_2<DriverConfigFlag>()
