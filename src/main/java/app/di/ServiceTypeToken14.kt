/*
 * Keeps UpdateWithdrawPaymentMethodUseCase as the superclass type argument, past erasure.
 */
package app.di

import app.usecase2.UpdateWithdrawPaymentMethodUseCase
import types.TypeReference

class ServiceTypeToken14 : TypeReference<UpdateWithdrawPaymentMethodUseCase>()
