package app.courier.di

import app.platform.LocationProvider
import gh.o_2

class MainLocationTypeToken : o_2<LocationProvider>()
