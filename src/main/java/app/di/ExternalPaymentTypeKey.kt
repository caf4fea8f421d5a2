package app.di

import app.usecase2.GetWalletBalanceUseCase
import gh.o_2

/**
 * Carries GetWalletBalanceUseCase, the type that ExternalPaymentSystemScreen takes as
 * balanceUseCase.
 */
internal class ExternalPaymentTypeKey : o_2<GetWalletBalanceUseCase>()
