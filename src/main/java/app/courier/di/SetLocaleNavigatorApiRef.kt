/*
 * NavigatorApi token, the second argument resolved for SetLocaleUseCase.
 */
package app.courier.di

import app.di.type.TypeReference
import app.driver2.DriverApi

class SetLocaleNavigatorApiRef : TypeReference<DriverApi.NavigatorApi>()
