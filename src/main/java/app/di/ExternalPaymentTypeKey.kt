package app.di

import app.usecase2.GetWalletBalanceUseCase
import gh.o_2

/**
 * Carries GetWalletBalanceUseCase, the type that RefillWithExternalPaymentSystemViewModel takes
 * as getWalletBalanceUseCase.
 */
internal class ExternalPaymentTypeKey : o_2<GetWalletBalanceUseCase>()
