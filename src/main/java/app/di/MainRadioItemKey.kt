package app.di

import app.usecase2.RadioItem
import gh.o_2

class MainRadioItemKey : o_2<RadioItem>()
