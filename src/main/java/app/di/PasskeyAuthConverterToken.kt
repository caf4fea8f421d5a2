package app.di

import l7.e_2
import gh.o_2

class PasskeyAuthConverterToken : o_2<e_2>()
