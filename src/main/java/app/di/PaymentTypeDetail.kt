/*
 * Empty o_2 subclass for GetBalanceUseCase, used by WalletDetailsFactory.
 */
package app.di

import app.usecase2.GetBalanceUseCase
import gh.o_2

class PaymentTypeDetail : o_2<GetBalanceUseCase>()
