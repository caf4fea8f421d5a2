package app.di

import app.usecase2.TitleDescriptionItem2
import gh.o_2

class MainTitleDescriptionItemKey : o_2<TitleDescriptionItem2>()
