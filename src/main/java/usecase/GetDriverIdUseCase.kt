package usecase

/** The driver id use case, as the chat and its DI tokens name it. */
typealias GetDriverIdUseCase = app.usecase2.GetDriverIdUseCase
