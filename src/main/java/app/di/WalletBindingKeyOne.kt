/*
 * Fixes CourierLoginUseCase as the o_2 type argument in a named subclass.
 */
package app.di

import courier.login.CourierLoginUseCase
import gh.o_2

class WalletBindingKeyOne : o_2<CourierLoginUseCase>()
