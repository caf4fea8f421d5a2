/*
 * Fixes o_2's type argument to DebugLogDetailsPresenter; body is empty.
 */
package app.di

import debuglog.details.DebugLogDetailsPresenter
import gh.o_2

class DebugLogDetailsFactoryTypeToken : o_2<DebugLogDetailsPresenter>()
