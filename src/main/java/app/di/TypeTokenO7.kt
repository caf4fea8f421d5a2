/*
 * Type token for GetOrderFilterByIdUseCase, held in the superclass signature.
 */
package app.di

import app.domain.filters.GetOrderFilterByIdUseCase
import types.TypeReference

class TypeTokenO7 : TypeReference<GetOrderFilterByIdUseCase>()
