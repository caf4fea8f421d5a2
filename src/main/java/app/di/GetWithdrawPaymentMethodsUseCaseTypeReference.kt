/*
 * Declares an empty o_2 subclass bound to the GetWithdrawPaymentMethodsUseCase type argument.
 */
package app.di

import app.usecase2.GetWithdrawPaymentMethodsUseCase
import gh.o_2

class GetWithdrawPaymentMethodsUseCaseTypeReference : o_2<GetWithdrawPaymentMethodsUseCase>()
