/*
 * An empty subclass of o_2, with FiltersStatus as its type argument.
 */
package app.courier.di

import miridor.FiltersStatus
import gh.o_2

class MainFiltersStatusTypeToken : o_2<FiltersStatus>()
