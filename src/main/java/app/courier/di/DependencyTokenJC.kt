/*
 * Type token for OpenSettingsUseCase, resolved through the container by ProvisionFactoryJ.
 */
package app.courier.di

import settings.OpenSettingsUseCase
import types.TypeReference

class DependencyTokenJC: TypeReference<OpenSettingsUseCase>()
