/*
 * Extends o_2 with PaymentDataUseCase as a concrete argument kept in its superclass signature.
 */
package app.di

import app.usecase2.PaymentDataUseCase
import gh.o_2

class T0TypeToken : o_2<PaymentDataUseCase>()
