/*
 * Subclassing keeps DisableAllOrderOfferFiltersUseCase as TypeReference's type argument at
 * runtime.
 */
package app.di

import app.domain.filters.DisableAllOrderOfferFiltersUseCase
import types.TypeReference

class TypeBinding10 : TypeReference<DisableAllOrderOfferFiltersUseCase>() {
}
