/*
 * Subclasses o_2 with StatisticsViewModel, the type StatisticsProviderFactory constructs.
 */
package app.di

import gh.o_2
import ua.com.evrivel.uklondriver.features.profile.statistics.StatisticsViewModel

internal class StatisticsTypeKey : o_2<StatisticsViewModel>()
