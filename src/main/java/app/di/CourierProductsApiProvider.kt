/*
 * Subclasses TypeReference with CourierProductsApi, keeping the argument in the superclass
 * signature.
 */
package app.di

import ua.com.evrivel.uklondriver.data.remote.api.couriers.CourierProductsApi
import gh.TypeReference

class CourierProductsApiProvider : TypeReference<CourierProductsApi>()
