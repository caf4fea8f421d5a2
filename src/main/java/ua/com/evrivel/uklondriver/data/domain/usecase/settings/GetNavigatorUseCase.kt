package ua.com.evrivel.uklondriver.data.domain.usecase.settings

/** The navigator app chosen in the settings, as App and the settings screens name its use case. */
typealias GetNavigatorUseCase = settings.GetSettingsNavigatorUseCase
