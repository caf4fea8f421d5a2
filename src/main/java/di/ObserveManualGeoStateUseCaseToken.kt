/*
 * Fixes ObserveManualGeoStateUseCase as the argument of the token's generic superclass.
 */
package di

import types.TypeReference
import app.usecase2.ObserveManualGeoStateUseCase

class ObserveManualGeoStateUseCaseToken : TypeReference<ObserveManualGeoStateUseCase>()
