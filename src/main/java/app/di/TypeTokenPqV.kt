/*
 * Named o_2 subclass that fixes UpdatePaymentCardUseCase as its reflected generic argument.
 */
package app.di

import app.payment3.UpdatePaymentCardUseCase
import gh.o_2

class TypeTokenPqV : o_2<UpdatePaymentCardUseCase>()
