/*
 * Internal subclass of o_2 fixed to MainPresenter, as MainFactoryTypeToken is.
 */
package app.di

import app.main.MainPresenter
import gh.o_2

internal class MainTypeToken : o_2<MainPresenter>()
