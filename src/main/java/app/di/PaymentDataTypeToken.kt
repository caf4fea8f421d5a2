/*
 * For PaymentDataUseCase; GetPaymentDataTypeToken targets GetPaymentDataUseCase instead.
 */
package app.di

import app.usecase2.PaymentDataUseCase
import gh.o_2

class PaymentDataTypeToken : o_2<PaymentDataUseCase>()
