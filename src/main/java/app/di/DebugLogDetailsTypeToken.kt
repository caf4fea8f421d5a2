/*
 * Another o_2 subclass over DebugLogDetailsPresenter with no members.
 */
package app.di

import debuglog.details.DebugLogDetailsPresenter
import gh.o_2

class DebugLogDetailsTypeToken : o_2<DebugLogDetailsPresenter>()
