package app.di

import gh.o_2
import elrato.ElraToPresenter

/**
 * Names ElraToPresenter, the type CardListFactory constructs and returns.
 */
class TypeTokenK3 : o_2<ElraToPresenter>()
