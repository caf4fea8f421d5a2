/*
 * Subclasses TypeReference with OrdersApi so the type argument stays readable at runtime.
 */
package app.di

import ua.com.evrivel.uklondriver.data.remote.api.OrdersApi
import gh.TypeReference

class OrdersApiProvider : TypeReference<OrdersApi>()
