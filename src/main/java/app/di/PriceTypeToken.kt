/*
 * Empty subclass of o_2 carrying only the GetWalletBalanceUseCase type argument.
 */
package app.di

import app.usecase2.GetWalletBalanceUseCase
import gh.o_2

class PriceTypeToken : o_2<GetWalletBalanceUseCase>()
