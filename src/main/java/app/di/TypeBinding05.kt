/*
 * Subclassing keeps IsUkraineRegionUseCase visible as TypeReference's type argument at runtime.
 */
package app.di

import app.region.IsUkraineRegionUseCase
import types.TypeReference

class TypeBinding05 : TypeReference<IsUkraineRegionUseCase>() {
}
