package app.courier.di

import miridor.ObserveDispatcherState
import gh.o_2

/**
 * Token whose type argument is ObserveDispatcherState, kept after erasure.
 */
class PaymentSecondaryTypeToken : o_2<ObserveDispatcherState>()
