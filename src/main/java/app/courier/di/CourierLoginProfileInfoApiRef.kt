/*
 * ProfileInfoApi2 token. The login binding resolves it fourth but passes it third.
 */
package app.courier.di

import app.di.type.TypeReference
import app.driver2.DriverApi

class CourierLoginProfileInfoApiRef : TypeReference<DriverApi.ProfileInfoApi2>()
