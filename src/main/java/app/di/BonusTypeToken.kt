/*
 * Type key capturing PaymentDataUseCase for binding lookup by type.
 */
package app.di

import app.usecase2.PaymentDataUseCase
import gh.TypeReference

class BonusTypeToken : TypeReference<PaymentDataUseCase>()
