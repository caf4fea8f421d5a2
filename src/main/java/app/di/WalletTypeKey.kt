/*
 * Subclasses o_2 with UpdateOrderLocationUseCase as its type argument, adding nothing.
 */
package app.di

import app.order.usecase.UpdateOrderLocationUseCase
import gh.o_2

internal class WalletTypeKey : o_2<UpdateOrderLocationUseCase>()
