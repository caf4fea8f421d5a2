/*
 * Type argument is ObserveOfferOrderUseCase; the class itself adds no members.
 */
package app.di

import app.usecase2.ObserveOfferOrderUseCase
import gh.o_2

public class ObserveOfferOrderUseCaseToken : o_2<ObserveOfferOrderUseCase>()
