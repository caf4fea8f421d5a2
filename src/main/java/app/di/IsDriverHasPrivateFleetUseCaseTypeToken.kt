/*
 * Subclass keeps IsDriverHasPrivateFleetUseCase as TypeReference's recorded type argument.
 */
package app.di

import fleets.IsDriverHasPrivateFleetUseCase
import types.TypeReference

class IsDriverHasPrivateFleetUseCaseTypeToken  : TypeReference<IsDriverHasPrivateFleetUseCase>()
