/*
 * Captures UpdateCourierTcpConfigurationUseCase as a type argument; CourierModule2 resolves it for
 * TcpSession.
 */
package app.courier.di

import app.courier.usecase.UpdateCourierTcpConfigurationUseCase
import types.TypeReference

internal class UpdateCourierTcpConfigurationUseCaseToken : TypeReference<UpdateCourierTcpConfigurationUseCase>()
