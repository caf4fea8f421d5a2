/*
 * Fixes o_2's type argument to GalraNorApi, the type GalraNorApiBinding creates.
 */
package app.di

import ua.com.evrivel.uklondriver.data.remote.api.GalraNorApi
import gh.o_2

class GalraNorApiType : o_2<GalraNorApi>()
