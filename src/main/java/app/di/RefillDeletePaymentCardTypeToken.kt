/*
 * Empty o_2 subclass whose type argument is DeletePaymentCardUseCase.
 */
package app.di

import app.payment3.DeletePaymentCardUseCase
import gh.o_2

class RefillDeletePaymentCardTypeToken : o_2<DeletePaymentCardUseCase>()
