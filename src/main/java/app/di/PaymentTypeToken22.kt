/*
 * Type key capturing GetWithdrawPaymentMethodsUseCase, a type WithdrawFundsOptionsFactory
 * resolves.
 */
package app.di

import app.usecase2.GetWithdrawPaymentMethodsUseCase
import gh.TypeReference

class PaymentTypeToken22 : TypeReference<GetWithdrawPaymentMethodsUseCase>()
