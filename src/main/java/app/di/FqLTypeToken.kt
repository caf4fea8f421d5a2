/*
 * Extends o_2 with ObserveEnabledOrderFiltersUseCase as a concrete argument kept in the class
 * signature.
 */
package app.di

import app.domain.filters.ObserveEnabledOrderFiltersUseCase
import gh.o_2

class FqLTypeToken : o_2<ObserveEnabledOrderFiltersUseCase>()
