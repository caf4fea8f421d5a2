/*
 * Subclasses o_2 with WalletStatusUseCase as its type argument, adding nothing.
 */
package app.di

import app.usecase2.WalletStatusUseCase
import gh.o_2

internal class OrderPriceTypeKey : o_2<WalletStatusUseCase>()
