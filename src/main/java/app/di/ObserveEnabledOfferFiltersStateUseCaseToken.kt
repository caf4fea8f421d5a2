package app.di

import app.domain.filters.ObserveEnabledOfferFiltersStateUseCase
import gh.o_2

// Token for resolving: app.domain.filters.ObserveEnabledOfferFiltersStateUseCase
class ObserveEnabledOfferFiltersStateUseCaseToken : o_2<ObserveEnabledOfferFiltersStateUseCase>()
