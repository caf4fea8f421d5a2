/*
 * Subclasses o_2 with type argument ObserveIsEtherRestrictedByFleetOwnerUseCase and nothing else.
 */
package app.di

import app.usecase2.ObserveIsEtherRestrictedByFleetOwnerUseCase
import gh.o_2

public class ObserveIsEtherRestrictedByFleetOwnerUseCaseToken :
  o_2<ObserveIsEtherRestrictedByFleetOwnerUseCase>()
