/*
 * Fixes IsDriverHasPrivateFleetUseCase as the type argument of this o_2 subclass.
 */
package app.di

import fleets.IsDriverHasPrivateFleetUseCase
import gh.o_2

class ProviderTokenAk : o_2<IsDriverHasPrivateFleetUseCase>()
