/*
 * Type key capturing GetReplenishmentPaymentMethodsUseCase for binding lookup by type.
 */
package app.di

import app.usecase2.GetReplenishmentPaymentMethodsUseCase
import gh.TypeReference

class PaymentMethodTypeToken : TypeReference<GetReplenishmentPaymentMethodsUseCase>()
