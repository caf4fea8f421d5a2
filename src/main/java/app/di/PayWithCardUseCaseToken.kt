/*
 * Type argument is PayWithCardUseCase; the class itself adds no members.
 */
package app.di

import app.usecase2.PayWithCardUseCase
import gh.o_2

public class PayWithCardUseCaseToken : o_2<PayWithCardUseCase>()
