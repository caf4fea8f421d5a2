package app.di

import org.kodein.type.TypeReference
import ua.com.evrivel.uklondriver.data.remote.api.couriers.CourierDispatchingApi

/**
 * Type key for CourierDispatchingApi; the class itself identifies the binding.
 */
class CourierDispatchingApiToken : TypeReference<CourierDispatchingApi>()
