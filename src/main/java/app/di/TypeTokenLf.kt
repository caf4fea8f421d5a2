/*
 * Names PaymentDataUseCase, which PaymentFactory2 uses for its ninth lookup and eleventh argument.
 */
package app.di

import app.usecase2.PaymentDataUseCase
import gh.o_2

class TypeTokenLf : o_2<PaymentDataUseCase>()
