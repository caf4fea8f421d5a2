/*
 * Fixes ObserveOfferOrderUseCase, which provideObserveOfferOrderUseCase builds, as the o_2 type
 * argument.
 */
package app.di

import app.usecase2.ObserveOfferOrderUseCase
import gh.o_2

class TypeTokenT2 : o_2<ObserveOfferOrderUseCase>()
