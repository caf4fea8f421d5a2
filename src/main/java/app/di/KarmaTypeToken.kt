/*
 * Subclasses o_2 with KarmaPresenter, as KarmaFactoryTypeToken also does.
 */
package app.di

import app.karma4.KarmaPresenter
import gh.o_2

class KarmaTypeToken : o_2<KarmaPresenter>()
