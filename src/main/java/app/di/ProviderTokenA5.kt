/*
 * Fixes DeletePaymentCardUseCase as the type argument of this o_2 subclass.
 */
package app.di

import app.payment3.DeletePaymentCardUseCase
import gh.o_2

class ProviderTokenA5 : o_2<DeletePaymentCardUseCase>()
