package app.courier.di

import bonuses2.GetBonusDetailsUseCase
import typetoken.TypeReference

/**
 * A type token subclass, so GetBonusDetailsUseCase is not lost to erasure.
 */
class GetBonusDetailsUseCaseTypeReference : TypeReference<GetBonusDetailsUseCase>()
