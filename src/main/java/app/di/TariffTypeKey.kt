/*
 * Subclasses o_2 with GetWithdrawPaymentMethodsUseCase as its type argument, adding nothing.
 */
package app.di

import app.usecase2.GetWithdrawPaymentMethodsUseCase
import gh.o_2

internal class TariffTypeKey : o_2<GetWithdrawPaymentMethodsUseCase>()
