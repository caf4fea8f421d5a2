/*
 * Subclassing TypeReference records GetOrderStatisticsUseCase in this class's generic superclass
 * signature.
 */
package app.di

import app.usecase2.GetOrderStatisticsUseCase
import gh.TypeReference

class BindingToken082 : TypeReference<GetOrderStatisticsUseCase>()
