/*
 * Subclasses o_2 with KarmaApi, the type KarmaApiBinding creates from Retrofit.
 */
package app.di

import ua.com.evrivel.uklondriver.data.remote.api.KarmaApi
import gh.o_2

class KarmaApiType : o_2<KarmaApi>()
