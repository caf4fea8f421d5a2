/*
 * Typed to StatisticsApi, the type StatisticsApiBinding creates from Retrofit.
 */
package app.di

import ua.com.evrivel.uklondriver.data.remote.api.StatisticsApi
import gh.o_2

class StatisticsApiType : o_2<StatisticsApi>()
