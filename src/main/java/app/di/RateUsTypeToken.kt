/*
 * Empty o_2 subclass over CalneVoSuccessPresenter, distinct from RateUsFactoryTypeToken.
 */
package app.di

import app.refill.success.CalneVoSuccessPresenter
import gh.o_2

class RateUsTypeToken : o_2<CalneVoSuccessPresenter>()
