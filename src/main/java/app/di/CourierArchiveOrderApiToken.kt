/*
 * CourierArchiveOrderApiToken subclasses TypeReference with CourierArchiveOrderApi as its type
 * argument and has no body.
 */
package app.di

import gh.TypeReference
import ua.com.evrivel.uklondriver.data.remote.api.couriers.CourierArchiveOrderApi

class CourierArchiveOrderApiToken : TypeReference<CourierArchiveOrderApi>()
