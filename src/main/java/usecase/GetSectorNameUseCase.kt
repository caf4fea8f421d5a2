package usecase

/** The sector name use case, as the queue observer names it. */
typealias GetSectorNameUseCase = app.usecase2.GetSectorNameUseCase
