/*
 * Subclasses TypeReference with IsNeedToShowNewEtherOnboardingUseCase as type argument; no
 * members.
 */
package app.di

import app.usecase2.IsNeedToShowNewEtherOnboardingUseCase
import gh.TypeReference

class IsNeedToShowNewEtherOnboardingToken : TypeReference<IsNeedToShowNewEtherOnboardingUseCase>()
