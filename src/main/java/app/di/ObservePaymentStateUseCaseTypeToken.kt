/*
 * Subclass keeps ObservePaymentStateUseCase as TypeReference's recorded type argument.
 */
package app.di

import app.usecase2.ObservePaymentStateUseCase
import types.TypeReference

class ObservePaymentStateUseCaseTypeToken  : TypeReference<ObservePaymentStateUseCase>()
