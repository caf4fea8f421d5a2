/*
 * Subclasses TypeReference with StatisticsViewModel as its fixed type argument.
 */
package app.di

import types.TypeReference
import ua.com.evrivel.uklondriver.features.profile.statistics.StatisticsViewModel

class ProfileStatisticsTypeToken : TypeReference<StatisticsViewModel>()
