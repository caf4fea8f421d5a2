/*
 * Subclassing keeps GetBroadcastFiltersUseCase as TypeReference's type argument at runtime.
 */
package app.di

import app.domain.filters.GetBroadcastFiltersUseCase
import types.TypeReference

class TypeBinding12 : TypeReference<GetBroadcastFiltersUseCase>() {
}
