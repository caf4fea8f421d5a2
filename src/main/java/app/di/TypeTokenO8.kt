/*
 * Empty TypeReference subclass pinning UpdateOrderFilterStateUseCase as its argument.
 */
package app.di

import app.domain.filters.UpdateOrderFilterStateUseCase
import types.TypeReference

class TypeTokenO8 : TypeReference<UpdateOrderFilterStateUseCase>()
