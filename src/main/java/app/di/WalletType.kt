/*
 * Subclasses o_2 with UpdateOrderLocationUseCase, written fully qualified, as its argument.
 */
package app.di

import gh.o_2

class WalletType : o_2<app.order.usecase.UpdateOrderLocationUseCase>()
