/*
 * Empty o_2 subclass carrying RejectOfferOrderUseCase as the type argument.
 */
package app.di

import acceptorder.RejectOfferOrderUseCase
import gh.o_2

class RejectOfferOrderToken : o_2<RejectOfferOrderUseCase>()
