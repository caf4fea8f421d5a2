package app.courier.di

import miridor.ObserveDispatcherState
import gh.o_2

class MainObserveDispatcherStateTypeToken : o_2<ObserveDispatcherState>()
