package app.di

import auth.BaseGeoRepository
import gh.o_2

class BaseGeoRepositoryTypeKey : o_2<BaseGeoRepository>()
