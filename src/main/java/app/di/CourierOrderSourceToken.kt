/*
 * Typed to CourierOptionsHandler; ApiServicesModule resolves courierOptionsHandler with it.
 */
package app.di

import app.delivery.mapping.CourierOptionsHandler
import gh.TypeReference

class CourierOrderSourceToken : TypeReference<CourierOptionsHandler>()
