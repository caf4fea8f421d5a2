/*
 * Subclasses o_2 with NavigatorPresenter, as NavigatorFactoryTypeToken also does.
 */
package app.di

import app.settings.navigation.NavigatorPresenter
import gh.o_2

class NavigatorTypeToken : o_2<NavigatorPresenter>()
