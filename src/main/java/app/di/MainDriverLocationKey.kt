package app.di

import app.usecase2.DriverLocation
import gh.o_2

class MainDriverLocationKey : o_2<DriverLocation>()
