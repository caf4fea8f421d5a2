/*
 * Fixes ProfileApi as its o_2 type argument, as ProviderTokenAd0 and ProviderTokenAj0 do.
 */
package app.di

import app.driver2.DriverApi.ProfileApi
import gh.o_2

class ProviderTokenAh0 : o_2<ProfileApi>()
