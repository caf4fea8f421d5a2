/*
 * Subclasses o_2, fixing its type argument to ObserveOfferOrderUseCase.
 */
package app.di

import app.usecase2.ObserveOfferOrderUseCase
import gh.o_2

class MainDriverEventHandlerKey : o_2<ObserveOfferOrderUseCase>()
