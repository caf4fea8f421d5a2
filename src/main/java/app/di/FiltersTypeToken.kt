/*
 * Fixes o_2's type argument to FiltersPresenter, the same type as FiltersFactoryTypeToken.
 */
package app.di

import app.filters.ui.FiltersPresenter
import gh.o_2

class FiltersTypeToken : o_2<FiltersPresenter>()
