/*
 * CourierAcceptOrderApiToken subclasses TypeReference with CourierAcceptOrderApi as its type
 * argument and has no body.
 */
package app.di

import gh.TypeReference
import ua.com.evrivel.uklondriver.data.remote.api.couriers.CourierAcceptOrderApi

class CourierAcceptOrderApiToken : TypeReference<CourierAcceptOrderApi>()
