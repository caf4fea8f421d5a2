/*
 * Subclasses o_2, fixing its type argument to ObservePaymentStateUseCase.
 */
package app.di

import app.usecase2.ObservePaymentStateUseCase
import gh.o_2

class MainObservePaymentStateUseCaseKey : o_2<ObservePaymentStateUseCase>()
