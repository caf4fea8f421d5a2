/*
 * Subclass of o_2 over DriverConfigFlag from the deferred package.
 */
package app.di

import app.deferred.DriverConfigFlag
import gh.o_2

class DriverConfigFlagToken : o_2<DriverConfigFlag>()
