/*
 * Fixes CompletePayment3dsCheckUseCase as the type argument of an o_2 subclass.
 */
package app.di

import app.payment3.CompletePayment3dsCheckUseCase
import gh.o_2

class TypeTokenEf : o_2<CompletePayment3dsCheckUseCase>()
