/*
 * CourierProfileInfoApiToken subclasses TypeReference with CourierProfileInfoApi as its type
 * argument and has no body.
 */
package app.di

import gh.TypeReference
import ua.com.evrivel.uklondriver.data.remote.api.couriers.CourierProfileInfoApi

class CourierProfileInfoApiToken : TypeReference<CourierProfileInfoApi>()
