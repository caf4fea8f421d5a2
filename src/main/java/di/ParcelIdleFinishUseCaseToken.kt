/*
 * Records ParcelIdleFinishUseCase as the concrete argument of the TypeReference superclass.
 */
package di

import types.TypeReference
import app.delivery.idle.ParcelIdleFinishUseCase

class ParcelIdleFinishUseCaseToken : TypeReference<ParcelIdleFinishUseCase>()
