/*
 * Typed to data.remote.api SectorsApi, not the DriverApi.SectorsApi2 of SectorsApiTypeToken.
 */
package app.di

import ua.com.evrivel.uklondriver.data.remote.api.SectorsApi
import gh.o_2

class SectorsApiType : o_2<SectorsApi>()
