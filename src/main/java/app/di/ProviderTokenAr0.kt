/*
 * Fixes PasskeyAuthApi as the type argument of this o_2 subclass.
 */
package app.di

import app.driver2.DriverApi.PasskeyAuthApi
import gh.o_2

class ProviderTokenAr0 : o_2<PasskeyAuthApi>()
