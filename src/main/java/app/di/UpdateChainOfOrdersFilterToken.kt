/*
 * Subclasses TypeReference with UpdateChainOfOrdersFilterUseCase as type argument; no members.
 */
package app.di

import app.domain.filters.UpdateChainOfOrdersFilterUseCase
import gh.TypeReference

class UpdateChainOfOrdersFilterToken : TypeReference<UpdateChainOfOrdersFilterUseCase>()
