/*
 * Subclasses o_2 over the Retrofit-facing OrdersApi that OrdersApiBinding creates.
 */
package app.di

import ua.com.evrivel.uklondriver.data.remote.api.OrdersApi
import gh.o_2

class OrdersApiType : o_2<OrdersApi>()
