/*
 * Empty o_2 subclass whose only content is its GetOrderStatisticsUseCase type argument.
 */
package app.di

import app.usecase2.GetOrderStatisticsUseCase
import gh.o_2

class GetOrderStatisticsUseCaseTypeToken : o_2<GetOrderStatisticsUseCase>()
