/*
 * Fixes GetWithdrawPaymentMethodsUseCase as the type argument of an o_2 subclass.
 */
package app.di

import app.usecase2.GetWithdrawPaymentMethodsUseCase
import gh.o_2

class getWithdrawPaymentMethodsTypeToken : o_2<GetWithdrawPaymentMethodsUseCase>()
