package usecase

/** The currency symbol use case, as the screens and DI tokens of this package name it. */
typealias GetCurrencySymbolByCodeUseCase = app.usecase2.GetCurrencySymbolByCodeUseCase
