/*
 * Subclasses o_2 with GetWalletBalanceUseCase, as getWalletBalanceUseCaseTypeToken does.
 */
package app.di

import app.usecase2.GetWalletBalanceUseCase
import gh.o_2

class WalletBalanceTypeKey : o_2<GetWalletBalanceUseCase>()
