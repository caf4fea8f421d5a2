/*
 * o_2 subclass bound to GetOrderStatisticsUseCase, with no members of its own.
 */
package app.di

import app.usecase2.GetOrderStatisticsUseCase
import gh.o_2

class CacheTokenType : o_2<GetOrderStatisticsUseCase>()
