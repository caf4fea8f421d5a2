package app.di

import gh.o_2
import statistics.GetStatisticsUseCase

// Token for resolving: statistics.GetStatisticsUseCase
class GetStatisticsUseCaseToken : o_2<GetStatisticsUseCase>()
