/*
 * o_2 subclass bound to ObserveIsEtherRestrictedByFleetOwnerUseCase; no members.
 */
package app.di

import app.usecase2.ObserveIsEtherRestrictedByFleetOwnerUseCase
import gh.o_2

class ObserveIsEtherRestrictedByFleetOwnerUseCaseTypeToken : o_2<ObserveIsEtherRestrictedByFleetOwnerUseCase>()
