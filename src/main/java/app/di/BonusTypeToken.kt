package app.di

import app.usecase2.PaymentDataUseCase
import org.kodein.type.TypeReference

/**
 * Type key for PaymentDataUseCase, captured via the superclass.
 */
class BonusTypeToken : TypeReference<PaymentDataUseCase>()
