package app.di

import acceptorder.AcceptOfferOrderUseCase
import gh.o_2

// Token for resolving: acceptorder.AcceptOfferOrderUseCase
class AcceptOfferOrderUseCaseToken : o_2<AcceptOfferOrderUseCase>()
