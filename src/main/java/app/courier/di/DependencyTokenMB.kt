/*
 * Type token for GetDriverPhoneUseCase, the second lookup made by ProvisionFactoryM.
 */
package app.courier.di

import types.TypeReference
import app.usecase2.GetDriverPhoneUseCase

class DependencyTokenMB: TypeReference<GetDriverPhoneUseCase>()
