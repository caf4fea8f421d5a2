/*
 * CourierDispatchingApiToken subclasses TypeReference with CourierDispatchingApi as its type
 * argument and has no body.
 */
package app.di

import gh.TypeReference
import ua.com.evrivel.uklondriver.data.remote.api.couriers.CourierDispatchingApi

class CourierDispatchingApiToken : TypeReference<CourierDispatchingApi>()
