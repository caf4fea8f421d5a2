package app.di

import app.payment3.DeletePaymentCardUseCase
import gh.o_2

/**
 * RenreZaFactory uses RefillDeletePaymentCardTypeToken for this type, not this class.
 */
class PaymentCardTypeToken : o_2<DeletePaymentCardUseCase>()
