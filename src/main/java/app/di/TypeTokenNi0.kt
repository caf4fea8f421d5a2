/*
 * Captures GetWithdrawPaymentMethodsUseCase; ProviderNw builds a lookup key from it.
 */
package app.di

import app.usecase2.GetWithdrawPaymentMethodsUseCase
import types.TypeReference

class TypeTokenNi0 : TypeReference<GetWithdrawPaymentMethodsUseCase>()
