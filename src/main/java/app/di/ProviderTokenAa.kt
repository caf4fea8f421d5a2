/*
 * Fixes ObserveOfferOrderRejectionsUseCase as the type argument of this o_2 subclass.
 */
package app.di

import acceptorder.ObserveOfferOrderRejectionsUseCase
import gh.o_2

class ProviderTokenAa : o_2<ObserveOfferOrderRejectionsUseCase>()
