/*
 * PasskeyAuthApi token for the passkey lookup in the login binding.
 */
package app.courier.di

import app.di.type.TypeReference
import app.driver2.DriverApi

class CourierLoginPasskeyAuthApiRef : TypeReference<DriverApi.PasskeyAuthApi>()
