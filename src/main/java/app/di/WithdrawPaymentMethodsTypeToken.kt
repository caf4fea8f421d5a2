package app.di

import app.usecase2.GetWithdrawPaymentMethodsUseCase
import gh.o_2

/**
 * RenreZaFactory uses RefillWithdrawMethodsTypeToken for this same use-case type
 * instead.
 */
class WithdrawPaymentMethodsTypeToken : o_2<GetWithdrawPaymentMethodsUseCase>()
