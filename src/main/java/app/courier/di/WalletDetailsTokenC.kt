/*
 * An empty subclass of o_2, with GetCourierBalanceHistoryUseCase as its type argument.
 */
package app.courier.di

import app.courier.usecase.GetCourierBalanceHistoryUseCase
import gh.o_2

class WalletDetailsTokenC : o_2<GetCourierBalanceHistoryUseCase>()
