/*
 * ProfileInfoApi2 token, the first argument resolved for SetLocaleUseCase.
 */
package app.courier.di

import app.di.type.TypeReference
import app.driver2.DriverApi

class SetLocaleProfileInfoApiRef : TypeReference<DriverApi.ProfileInfoApi2>()
