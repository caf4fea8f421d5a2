/*
 * Empty subclass of o_2 with type argument ActiveValtaVanDetailsPresenter.
 */
package app.di

import valtavan.ActiveValtaVanDetailsPresenter
import gh.o_2

class ActiveValtaVanDetailsTypeToken : o_2<ActiveValtaVanDetailsPresenter>()
