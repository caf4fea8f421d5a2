/*
 * Fixes o_2's type argument to FiltersPresenter, as FiltersTypeToken also does.
 */
package app.di

import app.filters.ui.FiltersPresenter
import gh.o_2

class FiltersFactoryTypeToken : o_2<FiltersPresenter>()
