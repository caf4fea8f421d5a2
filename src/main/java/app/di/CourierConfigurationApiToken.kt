package app.di

import org.kodein.type.TypeReference
import ua.com.evrivel.uklondriver.data.remote.api.couriers.CourierConfigurationApi

/**
 * Type key for CourierConfigurationApi; each token class is its own key.
 */
class CourierConfigurationApiToken : TypeReference<CourierConfigurationApi>()
