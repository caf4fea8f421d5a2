package app.di

import app.version.AppVersionProvider
import gh.o_2

class AddressTypeToken : o_2<AppVersionProvider>()
