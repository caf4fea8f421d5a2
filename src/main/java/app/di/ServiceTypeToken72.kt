/*
 * Keeps GetWithdrawPaymentMethodsUseCase as the superclass type argument, readable despite
 * erasure.
 */
package app.di

import app.usecase2.GetWithdrawPaymentMethodsUseCase
import types.TypeReference

class ServiceTypeToken72 : TypeReference<GetWithdrawPaymentMethodsUseCase>()
