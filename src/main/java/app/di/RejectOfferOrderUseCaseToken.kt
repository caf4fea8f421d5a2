package app.di

import acceptorder.RejectOfferOrderUseCase
import gh.o_2

// Token for resolving: acceptorder.RejectOfferOrderUseCase
class RejectOfferOrderUseCaseToken : o_2<RejectOfferOrderUseCase>()
