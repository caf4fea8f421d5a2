/*
 * For GetPaymentDataUseCase; PaymentDataTypeToken targets PaymentDataUseCase, a different type.
 */
package app.di

import app.usecase2.GetPaymentDataUseCase
import gh.o_2

class GetPaymentDataTypeToken : o_2<GetPaymentDataUseCase>()
