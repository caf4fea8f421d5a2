package ua.com.evrivel.uklondriver.domain.usecase

/** The region's currency symbol use case, as the font settings screen names it. */
typealias GetCurrencySymbolUseCase = app.usecase2.GetCurrencySymbolUseCase
