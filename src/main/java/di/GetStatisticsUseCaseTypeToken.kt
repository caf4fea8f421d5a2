/*
 * Subclasses o_2 with statistics.GetStatisticsUseCase fixed as its type argument.
 */
package di

import gh.o_2
import statistics.GetStatisticsUseCase

class GetStatisticsUseCaseTypeToken : o_2<GetStatisticsUseCase>()
