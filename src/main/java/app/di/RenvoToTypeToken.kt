package app.di

import renvoto.RenvoToViewModel
import gh.o_2

class RenvoToTypeToken : o_2<RenvoToViewModel>()
