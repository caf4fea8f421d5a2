/*
 * Empty o_2 subclass whose only content is its ObserveEnabledEtherFiltersStateUseCase type
 * argument.
 */
package app.di

import app.domain.filters.ObserveEnabledEtherFiltersStateUseCase
import gh.o_2

class EtherFiltersStateTypeToken : o_2<ObserveEnabledEtherFiltersStateUseCase>()
