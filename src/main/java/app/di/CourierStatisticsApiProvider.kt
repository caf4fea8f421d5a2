/*
 * Captures CourierStatisticsApi through an empty subclass of TypeReference.
 */
package app.di

import ua.com.evrivel.uklondriver.data.remote.api.couriers.CourierStatisticsApi
import gh.TypeReference

class CourierStatisticsApiProvider : TypeReference<CourierStatisticsApi>()
