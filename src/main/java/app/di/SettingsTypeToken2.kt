/*
 * Type key capturing GetAdditionalPaymentsInfoUseCase for binding lookup by type.
 */
package app.di

import app.usecase2.GetAdditionalPaymentsInfoUseCase
import gh.TypeReference

class SettingsTypeToken2 : TypeReference<GetAdditionalPaymentsInfoUseCase>()
