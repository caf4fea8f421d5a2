/*
 * Empty subclass of o_2 with type argument GetWithdrawPaymentMethodsUseCase.
 */
package app.di

import app.usecase2.GetWithdrawPaymentMethodsUseCase
import gh.o_2

class Binding102 : o_2<GetWithdrawPaymentMethodsUseCase>()
