/*
 * Internal like ZalviRelFactoryTypeToken, with the same ZalviRelPresenter type argument.
 */
package app.di

import zalvirel.ZalviRelPresenter
import gh.o_2

internal class ZalviRelTypeToken : o_2<ZalviRelPresenter>()
