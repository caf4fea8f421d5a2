/*
 * Type token for GetCourierStatisticsUseCase, the second lookup made by StatisticsFactory.
 */
package app.courier.di

import app.courier.GetCourierStatisticsUseCase
import types.TypeReference

class DependencyTokenRB: TypeReference<GetCourierStatisticsUseCase>()
