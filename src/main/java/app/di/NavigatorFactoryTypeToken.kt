/*
 * Subclasses o_2 with NavigatorPresenter, the type NavigatorProvider builds on each call.
 */
package app.di

import app.settings.navigation.NavigatorPresenter
import gh.o_2

class NavigatorFactoryTypeToken : o_2<NavigatorPresenter>()
