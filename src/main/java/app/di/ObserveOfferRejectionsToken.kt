/*
 * Subclasses o_2 over ObserveOfferOrderRejectionsUseCase and adds no members.
 */
package app.di

import acceptorder.ObserveOfferOrderRejectionsUseCase
import gh.o_2

class ObserveOfferRejectionsToken : o_2<ObserveOfferOrderRejectionsUseCase>()
