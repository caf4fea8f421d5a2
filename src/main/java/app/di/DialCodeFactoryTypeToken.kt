package app.di

import dialcode.DialCodePresenter
import gh.o_2

class DialCodeFactoryTypeToken : o_2<DialCodePresenter>()
