/*
 * Type token: subclassing preserves DisableAllOrderOfferFiltersUseCase as a readable type
 * argument.
 */
package app.di

import app.domain.filters.DisableAllOrderOfferFiltersUseCase
import typetoken.TypeReference

class TypeTokenW9 : TypeReference<DisableAllOrderOfferFiltersUseCase>()
