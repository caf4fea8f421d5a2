/*
 * Fixes ZalviRelPresenter as the o_2 argument, and is internal, so visible only within its module.
 */
package app.di

import zalvirel.ZalviRelPresenter
import gh.o_2

internal class ZalviRelFactoryTypeToken : o_2<ZalviRelPresenter>()
