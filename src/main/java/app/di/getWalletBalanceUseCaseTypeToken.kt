/*
 * Subclasses o_2 with GetWalletBalanceUseCase; the class name starts lowercase.
 */
package app.di

import app.usecase2.GetWalletBalanceUseCase
import gh.o_2

class getWalletBalanceUseCaseTypeToken : o_2<GetWalletBalanceUseCase>()
