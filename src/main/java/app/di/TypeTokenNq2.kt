/*
 * Declares TypeTokenNq, capturing GetWithdrawPaymentMethodsUseCase as TypeTokenNi0 also does.
 */
package app.di

import app.usecase2.GetWithdrawPaymentMethodsUseCase
import types.TypeReference

class TypeTokenNq : TypeReference<GetWithdrawPaymentMethodsUseCase>()
