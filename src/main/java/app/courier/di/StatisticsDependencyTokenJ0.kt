/*
 * Type token capturing CourierStatisticsViewModel as TypeReference's generic argument at runtime.
 */
package app.courier.di

import types.TypeReference
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.statistics.CourierStatisticsViewModel

class StatisticsDependencyTokenJ0: TypeReference<CourierStatisticsViewModel>()
