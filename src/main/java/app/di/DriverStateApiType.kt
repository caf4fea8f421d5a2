/*
 * Argument is the Retrofit-created DriverStateApi, not DriverApi.DriverStateApi2.
 */
package app.di

import ua.com.evrivel.uklondriver.data.remote.api.DriverStateApi
import gh.o_2

class DriverStateApiType : o_2<DriverStateApi>()
