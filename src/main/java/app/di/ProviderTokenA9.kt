/*
 * Fixes AcceptOfferOrderUseCase as the type argument of this o_2 subclass.
 */
package app.di

import acceptorder.AcceptOfferOrderUseCase
import gh.o_2

class ProviderTokenA9 : o_2<AcceptOfferOrderUseCase>()
