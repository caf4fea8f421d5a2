/*
 * Empty subclass of o_2 carrying only the PayWithCardUseCase type argument.
 */
package app.di

import app.usecase2.PayWithCardUseCase
import gh.o_2

class TariffType : o_2<PayWithCardUseCase>()
