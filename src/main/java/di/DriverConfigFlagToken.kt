/*
 * Records DriverConfigFlag in the generic superclass so the full type stays readable.
 */
package di

import types.TypeReference
import app.deferred.DriverConfigFlag

class DriverConfigFlagToken : TypeReference<DriverConfigFlag>()
