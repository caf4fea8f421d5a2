/*
 * CourierTcpConfigurationApiToken subclasses TypeReference with CourierTcpConfigurationApi as its
 * type argument and has no body.
 */
package app.di

import gh.TypeReference
import ua.com.evrivel.uklondriver.data.remote.api.couriers.CourierTcpConfigurationApi

class CourierTcpConfigurationApiToken : TypeReference<CourierTcpConfigurationApi>()
