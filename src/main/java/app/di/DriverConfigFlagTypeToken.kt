/*
 * Keys the DriverConfigFlag lookup that EtherListFactory passes as isDeferredOrdersEnabledUseCase.
 */
package app.di

import app.deferred.DriverConfigFlag
import types.TypeReference

class DriverConfigFlagTypeToken : TypeReference<DriverConfigFlag>()
