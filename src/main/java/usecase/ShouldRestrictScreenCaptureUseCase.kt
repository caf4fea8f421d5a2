package usecase

/** The screen-capture flag; the other screens take it as FirebaseFeatureChecker. */
typealias ShouldRestrictScreenCaptureUseCase = app.usecase2.FirebaseFeatureChecker
