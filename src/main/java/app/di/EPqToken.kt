/*
 * o_2 subclass for CompletePayment3dsCheckUseCase; it adds no members.
 */
package app.di

import app.payment3.CompletePayment3dsCheckUseCase
import gh.o_2

internal class CompletePayment3dsCheckUseCaseToken : o_2<CompletePayment3dsCheckUseCase>()
