/*
 * Type token whose TypeReference argument is ObserveIsEtherRestrictedByFleetOwnerUseCase.
 */
package app.di

import app.usecase2.ObserveIsEtherRestrictedByFleetOwnerUseCase
import gh.TypeReference

class ObserveIsEtherRestrictedByFleetOwnerTypeToken : TypeReference<ObserveIsEtherRestrictedByFleetOwnerUseCase>()
