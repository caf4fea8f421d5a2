package app.di

import app.usecase2.ToggleRow
import gh.o_2

class MainToggleRowKey : o_2<ToggleRow>()
