/*
 * Subclasses o_2 with type argument ObserveOrderFiltersUseCase and adds no members.
 */
package app.di

import app.orderfilters.ObserveOrderFiltersUseCase
import gh.o_2

public class ObserveOrderFiltersUseCaseToken : o_2<ObserveOrderFiltersUseCase>()
