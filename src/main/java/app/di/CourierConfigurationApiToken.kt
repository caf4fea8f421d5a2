/*
 * CourierConfigurationApiToken subclasses TypeReference with CourierConfigurationApi as its type
 * argument and has no body.
 */
package app.di

import gh.TypeReference
import ua.com.evrivel.uklondriver.data.remote.api.couriers.CourierConfigurationApi

class CourierConfigurationApiToken : TypeReference<CourierConfigurationApi>()
