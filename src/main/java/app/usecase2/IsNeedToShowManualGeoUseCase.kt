package app.usecase2

/** The manual geo prompt check, as the DI tokens name it. */
typealias IsNeedToShowManualGeoUseCase = IsNeedToShowManualGeoNewFeatureUseCase
