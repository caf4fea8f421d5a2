/*
 * Subclasses o_2 for UpdatePaymentCardUseCase, an argument shared with UpdatePaymentCardTypeKey.
 */
package app.di

import app.payment3.UpdatePaymentCardUseCase
import gh.o_2

class TypeTokenSf : o_2<UpdatePaymentCardUseCase>()
