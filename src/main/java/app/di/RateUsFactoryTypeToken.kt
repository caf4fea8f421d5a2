/*
 * Subclasses o_2 over CalneVoSuccessPresenter, the type RateUsProvider builds.
 */
package app.di

import app.refill.success.CalneVoSuccessPresenter
import gh.o_2

class RateUsFactoryTypeToken : o_2<CalneVoSuccessPresenter>()
