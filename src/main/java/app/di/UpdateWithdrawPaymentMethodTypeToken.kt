/*
 * Empty o_2 subclass whose only content is its UpdateWithdrawPaymentMethodUseCase type argument.
 */
package app.di

import app.usecase2.UpdateWithdrawPaymentMethodUseCase
import gh.o_2

class UpdateWithdrawPaymentMethodTypeToken : o_2<UpdateWithdrawPaymentMethodUseCase>()
