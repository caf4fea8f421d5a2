/*
 * Subclasses o_2 with GetWithdrawPaymentMethodsUseCase fixed as its type argument.
 */
package di

import app.usecase2.GetWithdrawPaymentMethodsUseCase
import gh.o_2

class GetWithdrawPaymentMethodsUseCaseTypeToken : o_2<GetWithdrawPaymentMethodsUseCase>()
