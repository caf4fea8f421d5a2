package app.di

import dialcode.DialCodePresenter
import gh.o_2

class DialCodeTypeToken : o_2<DialCodePresenter>()
