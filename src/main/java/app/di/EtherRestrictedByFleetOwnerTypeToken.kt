/*
 * Fixes o_2's argument to ObserveIsEtherRestrictedByFleetOwnerUseCase; empty class.
 */
package app.di

import app.usecase2.ObserveIsEtherRestrictedByFleetOwnerUseCase
import gh.o_2

class EtherRestrictedByFleetOwnerTypeToken : o_2<ObserveIsEtherRestrictedByFleetOwnerUseCase>()
