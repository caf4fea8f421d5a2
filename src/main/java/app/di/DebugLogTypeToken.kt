/*
 * Empty o_2 subclass with app.debuglog.DebugLogPresenter as argument.
 */
package app.di

import app.debuglog.DebugLogPresenter
import gh.o_2

class DebugLogTypeToken : o_2<DebugLogPresenter>()
