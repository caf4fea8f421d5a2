/*
 * Fixes o_2's type argument to SosApi, the type SosApiBinding creates.
 */
package app.di

import ua.com.evrivel.uklondriver.data.remote.api.SosApi
import gh.o_2

class SosApiTypeToken : o_2<SosApi>()
