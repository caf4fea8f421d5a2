/*
 * Subclasses o_2 with GetBroadcastFiltersUseCase as its type argument; no body.
 */
package app.di

import app.domain.filters.GetBroadcastFiltersUseCase
import gh.o_2

class TypeToken34 : o_2<GetBroadcastFiltersUseCase>()
