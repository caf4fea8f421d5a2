package usecase

/** The city name use case, as the orders screen names it. */
typealias GetCityNameUseCase = app.usecase2.GetCityNameUseCase
