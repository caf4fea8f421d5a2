/*
 * Empty subclass of o_2 with type argument AcceptOfferOrderUseCase; no members.
 */
package app.di

import acceptorder.AcceptOfferOrderUseCase
import gh.o_2

class AcceptOfferOrderToken : o_2<AcceptOfferOrderUseCase>()
