/*
 * CourierSosApiToken subclasses TypeReference with CourierSosApi as its type argument and has no
 * body.
 */
package app.di

import gh.TypeReference
import ua.com.evrivel.uklondriver.data.remote.api.couriers.CourierSosApi

class CourierSosApiToken : TypeReference<CourierSosApi>()
