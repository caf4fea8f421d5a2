package app.di

import app.platform.LocationProvider
import gh.o_2

class EpTypeToken : o_2<LocationProvider>()
