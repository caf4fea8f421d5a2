/*
 * Subclasses o_2 with ObservePaymentStateUseCase as its type argument, adding nothing.
 */
package app.di

import app.usecase2.ObservePaymentStateUseCase
import gh.o_2

internal class FeeTypeKey : o_2<ObservePaymentStateUseCase>()
