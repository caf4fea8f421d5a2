package app.di

import app.device.CountryCodeResolver
import gh.o_2

class CountryCodeResolverToken : o_2<CountryCodeResolver>()
