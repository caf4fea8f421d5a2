/*
 * Captures GetWalletBalanceUseCase, a type WithdrawFundsOptionsFactory resolves for its balance
 * argument.
 */
package app.di

import app.usecase2.GetWalletBalanceUseCase
import gh.TypeReference

class WithdrawTypeToken : TypeReference<GetWalletBalanceUseCase>()
