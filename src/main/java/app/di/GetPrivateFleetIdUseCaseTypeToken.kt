/*
 * Subclasses o_2 with fleets.GetPrivateFleetIdUseCase fixed as its type argument.
 */
package app.di

import fleets.GetPrivateFleetIdUseCase
import gh.o_2

class GetPrivateFleetIdUseCaseTypeToken : o_2<GetPrivateFleetIdUseCase>()
