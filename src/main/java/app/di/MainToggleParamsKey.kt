package app.di

import app.usecase2.ToggleParams
import gh.o_2

class MainToggleParamsKey : o_2<ToggleParams>()
