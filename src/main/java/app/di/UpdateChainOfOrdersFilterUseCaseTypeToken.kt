/*
 * Subclass keeps UpdateChainOfOrdersFilterUseCase as TypeReference's generic type argument.
 */
package app.di

import app.domain.filters.UpdateChainOfOrdersFilterUseCase
import types.TypeReference

class UpdateChainOfOrdersFilterUseCaseTypeToken  : TypeReference<UpdateChainOfOrdersFilterUseCase>()
