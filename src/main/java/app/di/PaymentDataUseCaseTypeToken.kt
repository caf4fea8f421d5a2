/*
 * Extends o_2 over PaymentDataUseCase and declares nothing further.
 */
package app.di

import app.usecase2.PaymentDataUseCase
import gh.o_2

class PaymentDataUseCaseTypeToken : o_2<PaymentDataUseCase>()
