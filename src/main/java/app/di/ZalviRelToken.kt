package app.di

import zalvirel.ZalviRelPresenter
import gh.o_2

/**
 * Keyed on a presenter type, ZalviRelPresenter, rather than a use case.
 */
internal class ZalviRelToken : o_2<ZalviRelPresenter>()
