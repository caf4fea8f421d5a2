package app.di

import app.usecase2.IsNeedToShowManualGeoUseCase
import org.kodein.type.TypeReference

/**
 * Internal token keying lookups by IsNeedToShowManualGeoUseCase.
 */
internal class IsNeedToShowManualGeoTypeToken : TypeReference<IsNeedToShowManualGeoUseCase>()
