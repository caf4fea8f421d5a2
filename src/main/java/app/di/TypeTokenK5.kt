/*
 * Names KarmaPresenter, the type SettingsFactory builds from ten arguments.
 */
package app.di

import app.karma4.KarmaPresenter
import gh.o_2

class TypeTokenK5 : o_2<KarmaPresenter>()
