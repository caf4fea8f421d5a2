package di

import app.usecase2.IsNeedToShowManualGeoNewFeatureUseCase
import gh.o_2

/**
 * IsNeedToShowManualGeoNewFeatureUseCase is fixed as the superclass argument, so it stays readable despite
 * erasure.
 */
class IsNeedToShowManualGeoUseCaseTypeToken : o_2<IsNeedToShowManualGeoNewFeatureUseCase>()
