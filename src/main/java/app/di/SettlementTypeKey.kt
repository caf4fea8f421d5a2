/*
 * Subclasses o_2 with CourierLoginUseCase as its type argument, adding nothing.
 */
package app.di

import courier.login.CourierLoginUseCase
import gh.o_2

internal class SettlementTypeKey : o_2<CourierLoginUseCase>()
