package app.courier.di

import bonuses2.GetBonusSummaryUseCase
import typetoken.TypeReference

/**
 * Type token for GetBonusSummaryUseCase, read back from the generic superclass.
 */
class GetBonusSummaryUseCaseTypeReference : TypeReference<GetBonusSummaryUseCase>()
