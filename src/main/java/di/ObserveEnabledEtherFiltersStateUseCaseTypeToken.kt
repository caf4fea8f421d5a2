/*
 * Subclasses o_2 with ObserveEnabledEtherFiltersStateUseCase fixed as its type argument.
 */
package di

import app.domain.filters.ObserveEnabledEtherFiltersStateUseCase
import gh.o_2

class ObserveEnabledEtherFiltersStateUseCaseTypeToken : o_2<ObserveEnabledEtherFiltersStateUseCase>()
