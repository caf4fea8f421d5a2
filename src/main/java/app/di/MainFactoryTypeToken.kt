/*
 * Internal subclass of o_2 fixed to MainPresenter, as MainTypeToken is.
 */
package app.di

import app.main.MainPresenter
import gh.o_2

internal class MainFactoryTypeToken : o_2<MainPresenter>()
