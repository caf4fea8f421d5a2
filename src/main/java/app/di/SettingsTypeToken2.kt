package app.di

import app.usecase2.GetAdditionalPaymentsInfoUseCase
import org.kodein.type.TypeReference

/**
 * Type key for GetAdditionalPaymentsInfoUseCase, captured via the superclass.
 */
class SettingsTypeToken2 : TypeReference<GetAdditionalPaymentsInfoUseCase>()
