/*
 * Fixes o_2's type argument to DeletePaymentCardUseCase; no body.
 */
package app.di

import app.payment3.DeletePaymentCardUseCase
import gh.o_2

class DeletePaymentCardTypeToken : o_2<DeletePaymentCardUseCase>()
