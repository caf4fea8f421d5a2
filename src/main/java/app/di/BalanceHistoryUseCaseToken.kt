/*
 * Empty o_2 subclass with BalanceHistoryUseCase as its type argument and no members.
 */
package app.di

import app.usecase2.BalanceHistoryUseCase
import gh.o_2

class BalanceHistoryUseCaseToken : o_2<BalanceHistoryUseCase>()
