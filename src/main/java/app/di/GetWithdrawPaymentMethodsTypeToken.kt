/*
 * Type token pinning GetWithdrawPaymentMethodsUseCase as its TypeReference generic argument.
 */
package app.di

import app.usecase2.GetWithdrawPaymentMethodsUseCase
import gh.TypeReference

class GetWithdrawPaymentMethodsTypeToken : TypeReference<GetWithdrawPaymentMethodsUseCase>()
