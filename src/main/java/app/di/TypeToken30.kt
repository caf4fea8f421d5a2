/*
 * Subclasses o_2 with GetOrderStatisticsUseCase as its type argument; no body.
 */
package app.di

import app.usecase2.GetOrderStatisticsUseCase
import gh.o_2

class TypeToken30 : o_2<GetOrderStatisticsUseCase>()
