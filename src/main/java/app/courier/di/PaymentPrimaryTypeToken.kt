package app.courier.di

import miridor.UpdateDispatcherState
import gh.o_2

/**
 * Token class parameterised with UpdateDispatcherState; the type argument is retained.
 */
class PaymentPrimaryTypeToken : o_2<UpdateDispatcherState>()
