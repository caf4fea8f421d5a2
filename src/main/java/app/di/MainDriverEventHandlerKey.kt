package app.di

import app.usecase2.DriverEventHandler
import gh.o_2

class MainDriverEventHandlerKey : o_2<DriverEventHandler>()
