package app.di

import app.refill.success.RateUsPresenter
import gh.o_2

class RateUsTypeToken : o_2<RateUsPresenter>()
