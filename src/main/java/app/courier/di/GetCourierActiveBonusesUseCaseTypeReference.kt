package app.courier.di

import bonuses2.GetCourierActiveBonusesUseCase
import typetoken.TypeReference

/**
 * Records GetCourierActiveBonusesUseCase in the generic superclass so that it survives erasure.
 */
class GetCourierActiveBonusesUseCaseTypeReference : TypeReference<GetCourierActiveBonusesUseCase>()
