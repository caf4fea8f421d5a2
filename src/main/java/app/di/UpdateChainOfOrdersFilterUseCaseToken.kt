package app.di

import app.domain.filters.UpdateChainOfOrdersFilterUseCase
import gh.o_2

// Token for resolving: app.domain.filters.UpdateChainOfOrdersFilterUseCase
class UpdateChainOfOrdersFilterUseCaseToken : o_2<UpdateChainOfOrdersFilterUseCase>()
