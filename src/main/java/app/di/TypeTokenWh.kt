/*
 * Type token capturing GetOrderStatisticsUseCase; VehicleSelectedUseCase is only imported, not
 * captured.
 */
package app.di

import app.usecase2.GetOrderStatisticsUseCase
import app.usecase2.VehicleSelectedUseCase
import typetoken.TypeReference

class TypeTokenWh : TypeReference<GetOrderStatisticsUseCase>()
