/*
 * Empty o_2 subclass with DebugLogPresenter as its type argument.
 */
package app.di

import app.debuglog.DebugLogPresenter
import gh.o_2

class DebugLogToken : o_2<DebugLogPresenter>()
