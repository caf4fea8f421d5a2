/*
 * Subclass of o_2 with the driver2 TokenProvider as argument.
 */
package app.di

import app.driver2.TokenProvider
import gh.o_2

class DeviceRegistrationTokenProviderToken : o_2<TokenProvider>()
