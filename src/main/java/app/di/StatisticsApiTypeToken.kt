/*
 * Captures StatisticsApi as a runtime type argument for container type keys.
 */
package app.di

import typetokens.TypeCapture
import ua.com.evrivel.uklondriver.data.remote.api.StatisticsApi

internal class StatisticsApiTypeToken : TypeCapture<StatisticsApi>()
