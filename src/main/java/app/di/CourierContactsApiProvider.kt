/*
 * Captures CourierContactsApi as the fixed type argument of a TypeReference subclass.
 */
package app.di

import ua.com.evrivel.uklondriver.data.remote.api.couriers.CourierContactsApi
import gh.TypeReference

class CourierContactsApiProvider : TypeReference<CourierContactsApi>()
