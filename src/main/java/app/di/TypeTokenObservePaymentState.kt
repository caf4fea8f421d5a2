/*
 * Fixes ObservePaymentStateUseCase as the o_2 type argument of an empty named subclass.
 */
package app.di

import app.usecase2.ObservePaymentStateUseCase
import gh.o_2

class TypeTokenObservePaymentState : o_2<ObservePaymentStateUseCase>()
