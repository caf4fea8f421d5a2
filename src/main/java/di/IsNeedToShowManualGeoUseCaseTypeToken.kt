package di

import app.usecase2.IsNeedToShowManualGeoUseCase
import gh.o_2

/**
 * IsNeedToShowManualGeoUseCase is fixed as the superclass argument, so it stays readable despite
 * erasure.
 */
class IsNeedToShowManualGeoUseCaseTypeToken : o_2<IsNeedToShowManualGeoUseCase>()
