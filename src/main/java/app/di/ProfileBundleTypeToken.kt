/*
 * Extends o_2 over ActiveValtaVanDetailsPresenter, declaring nothing of its own.
 */
package app.di

import valtavan.ActiveValtaVanDetailsPresenter
import gh.o_2

class ProfileBundleTypeToken : o_2<ActiveValtaVanDetailsPresenter>()
