/*
 * Names GetWalletBalanceUseCase, and PaymentFactory2 pairs it with that class literal.
 */
package app.di

import app.usecase2.GetWalletBalanceUseCase
import gh.o_2

class TypeTokenJf : o_2<GetWalletBalanceUseCase>()
