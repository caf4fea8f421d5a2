package app.di

import app.usecase2.IsNeedToShowManualGeoUseCase
import gh.TypeReference

/**
 * Internal token keying lookups by IsNeedToShowManualGeoUseCase.
 */
internal class IsNeedToShowManualGeoTypeToken : TypeReference<IsNeedToShowManualGeoUseCase>()
