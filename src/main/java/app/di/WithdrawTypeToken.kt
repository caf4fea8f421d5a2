package app.di

import app.usecase2.GetWalletBalanceUseCase
import org.kodein.type.TypeReference

/**
 * Type key for GetWalletBalanceUseCase, captured via the superclass.
 */
class WithdrawTypeToken : TypeReference<GetWalletBalanceUseCase>()
