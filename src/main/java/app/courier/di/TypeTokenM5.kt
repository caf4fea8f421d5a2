package app.courier.di

import app.courier.usecase.UpdateCourierTcpConfigurationUseCase
import org.kodein.type.TypeReference

/**
 * Captures UpdateCourierTcpConfigurationUseCase so typeToken can key it.
 */
class TypeTokenM5 : TypeReference<UpdateCourierTcpConfigurationUseCase>()
