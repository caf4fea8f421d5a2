package app.di

import app.driver2.DriverApi.CountryCitiesApi2
import gh.o_2

class CountryCitiesApiToken : o_2<CountryCitiesApi2>()
