/*
 * Empty o_2 subclass for GetBalanceByWalletIdUseCase, used by WalletDetailsFactory.
 */
package app.di

import app.usecase2.GetBalanceByWalletIdUseCase
import gh.o_2

class PaymentAccountType : o_2<GetBalanceByWalletIdUseCase>()
