package app.di

import org.kodein.type.TypeReference
import ua.com.evrivel.uklondriver.data.remote.api.couriers.CourierSosApi

/**
 * Type key for CourierSosApi; the class itself identifies the binding.
 */
class CourierSosApiToken : TypeReference<CourierSosApi>()
