package di

import app.courier.usecase.ObserveWalletBalanceUseCase
import org.kodein.type.TypeReference

/**
 * Type token that resolves ObserveWalletBalanceUseCase with its generic type.
 */
class ObserveWalletBalanceUseCaseToken : TypeReference<ObserveWalletBalanceUseCase>()
