/*
 * Fixes DriverConfigCheck as the type argument held by this TypeReference subclass.
 */
package di

import types.TypeReference
import app.order.usecase.DriverConfigCheck

class DriverConfigCheckToken : TypeReference<DriverConfigCheck>()
