/*
 * Subclasses o_2, fixing its type argument to GetOrderStatisticsUseCase.
 */
package app.di

import app.usecase2.GetOrderStatisticsUseCase
import gh.o_2

class GetOrderStatisticsTypeToken : o_2<GetOrderStatisticsUseCase>()
