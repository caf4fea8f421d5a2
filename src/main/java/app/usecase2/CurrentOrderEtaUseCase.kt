package app.usecase2

/** The current order's ETA use case, as the current-order screen and its DI name it. */
typealias CurrentOrderEtaUseCase = GetCurrentOrderEtaUseCase
