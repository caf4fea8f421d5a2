/*
 * Empty o_2 subclass with BalanceWalletUseCase as its type argument and no members.
 */
package app.di

import app.usecase2.BalanceWalletUseCase
import gh.o_2

class BalanceWalletUseCaseToken : o_2<BalanceWalletUseCase>()
