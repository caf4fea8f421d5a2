/*
 * Subclasses o_2 with IdleApi, the type IdleApiBinding creates from Retrofit.
 */
package app.di

import ua.com.evrivel.uklondriver.data.remote.api.IdleApi
import gh.o_2

class IdleApiType : o_2<IdleApi>()
