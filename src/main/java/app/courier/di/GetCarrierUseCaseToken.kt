/*
 * Captures GetCarrierUseCase as a type argument; CourierModule2 resolves it for TcpSession.
 */
package app.courier.di

import app.usecase2.GetCarrierUseCase
import types.TypeReference

internal class GetCarrierUseCaseToken : TypeReference<GetCarrierUseCase>()
