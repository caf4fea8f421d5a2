package app.di

import app.usecase2.IsNeedToShowManualGeoNewFeatureUseCase
import gh.TypeReference

/**
 * Internal token keying lookups by IsNeedToShowManualGeoNewFeatureUseCase.
 */
internal class IsNeedToShowManualGeoTypeToken : TypeReference<IsNeedToShowManualGeoNewFeatureUseCase>()
