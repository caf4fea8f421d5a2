/*
 * Captures GetOrderStatisticsUseCase as a superclass type argument, which survives erasure.
 */
package app.di

import app.di.types.TypeReference
import app.usecase2.GetOrderStatisticsUseCase

class SettingsTypeToken3 : TypeReference<GetOrderStatisticsUseCase>()
