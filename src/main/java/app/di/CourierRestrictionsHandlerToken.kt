/*
 * Typed to CourierRestrictionsHandler; ApiServicesModule resolves courierRestrictionsHandler with
 * it.
 */
package app.di

import app.delivery.mapping.CourierRestrictionsHandler
import gh.TypeReference

class CourierRestrictionsHandlerToken : TypeReference<CourierRestrictionsHandler>()
