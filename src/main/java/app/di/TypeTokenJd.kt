/*
 * Records DisableAllOrderFiltersUseCase in its o_2 superclass's type argument.
 */
package app.di

import app.domain.filters.DisableAllOrderFiltersUseCase
import gh.o_2

class TypeTokenJd : o_2<DisableAllOrderFiltersUseCase>()
