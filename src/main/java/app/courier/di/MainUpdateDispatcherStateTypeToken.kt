package app.courier.di

import miridor.UpdateDispatcherState
import gh.o_2

class MainUpdateDispatcherStateTypeToken : o_2<UpdateDispatcherState>()
