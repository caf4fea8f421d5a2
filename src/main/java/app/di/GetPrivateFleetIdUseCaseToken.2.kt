/*
 * Type argument is GetPrivateFleetIdUseCase; the class itself adds no members.
 */
package app.di

import fleets.GetPrivateFleetIdUseCase
import gh.o_2

public class GetPrivateFleetIdUseCaseToken : o_2<GetPrivateFleetIdUseCase>()
