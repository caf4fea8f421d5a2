/*
 * Fixes o_2's type argument to GetStatisticsUseCase; the body is empty.
 */
package app.di

import statistics.GetStatisticsUseCase
import gh.o_2

class StatisticsUseCaseTypeKey : o_2<GetStatisticsUseCase>()
