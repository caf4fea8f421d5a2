/*
 * Pins ObserveIdleCompletedUseCase as the type kept by this TypeReference subclass.
 */
package di

import types.TypeReference
import driver.idle.ObserveIdleCompletedUseCase

class ObserveIdleCompletedUseCaseToken : TypeReference<ObserveIdleCompletedUseCase>()
