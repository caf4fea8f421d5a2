package app.di

import app.driver2.DriverApi
import gh.o_2

// Token for resolving: app.driver2.DriverApi.ProfileApi
class ProfileApiToken : o_2<DriverApi.ProfileApi>()
