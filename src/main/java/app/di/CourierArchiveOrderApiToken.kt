package app.di

import org.kodein.type.TypeReference
import ua.com.evrivel.uklondriver.data.remote.api.couriers.CourierArchiveOrderApi

/**
 * Type key for CourierArchiveOrderApi; each token class is its own key.
 */
class CourierArchiveOrderApiToken : TypeReference<CourierArchiveOrderApi>()
