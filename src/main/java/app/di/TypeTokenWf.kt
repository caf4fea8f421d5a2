/*
 * Type token for GetDriverPhoneUseCase, paired with its class in ServiceProviderFactory.
 */
package app.di

import app.usecase2.GetDriverPhoneUseCase
import typetoken.TypeReference

class TypeTokenWf : TypeReference<GetDriverPhoneUseCase>()
