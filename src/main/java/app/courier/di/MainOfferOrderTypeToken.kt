/*
 * An empty subclass of o_2, with ObserveCourierOfferOrderUseCase as its type argument.
 */
package app.courier.di

import app.courier.usecase.ObserveCourierOfferOrderUseCase
import gh.o_2

class MainOfferOrderTypeToken : o_2<ObserveCourierOfferOrderUseCase>()
