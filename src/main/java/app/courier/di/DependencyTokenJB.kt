/*
 * Type token for GetSettingsNavigatorUseCase, keyed into the container by ProvisionFactoryJ.
 */
package app.courier.di

import settings.GetSettingsNavigatorUseCase
import types.TypeReference

class DependencyTokenJB: TypeReference<GetSettingsNavigatorUseCase>()
