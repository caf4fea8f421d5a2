package currency

/** The currency symbol use case, as the courier bonus screen names it. */
typealias GetCurrencySymbolByCodeUseCase = app.usecase2.GetCurrencySymbolByCodeUseCase
