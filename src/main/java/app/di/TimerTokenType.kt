/*
 * Internal o_2 subclass typed to MainPresenter, so it is visible only within its module.
 */
package app.di

import app.main.MainPresenter
import gh.o_2

internal class TimerTokenType : o_2<MainPresenter>()
