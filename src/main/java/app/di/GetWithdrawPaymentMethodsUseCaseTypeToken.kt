/*
 * Subclasses types.TypeReference with GetWithdrawPaymentMethodsUseCase as fixed type argument.
 */
package app.di

import app.usecase2.GetWithdrawPaymentMethodsUseCase
import types.TypeReference

class GetWithdrawPaymentMethodsUseCaseTypeToken : TypeReference<GetWithdrawPaymentMethodsUseCase>()
