/*
 * Type token whose supertype argument records GetOrderFilterByIdUseCase despite erasure.
 */
package app.di

import app.domain.filters.GetOrderFilterByIdUseCase
import typetoken.TypeReference

class TypeTokenVn : TypeReference<GetOrderFilterByIdUseCase>()
