/*
 * An empty subclass of o_2, with ObserveWalletBalanceUseCase as its type argument.
 */
package app.courier.di

import app.courier.usecase.ObserveWalletBalanceUseCase
import gh.o_2

class WalletDetailsTokenB : o_2<ObserveWalletBalanceUseCase>()
