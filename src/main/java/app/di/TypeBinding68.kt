/*
 * Concrete subclass pinning TypeReference's type argument to TrackingService at runtime.
 */
package app.di

import app.platform.TrackingService
import types.TypeReference

class TypeBinding68 : TypeReference<TrackingService>() {
}
