/*
 * Subclassing TypeReference records RoutePointIdleUseCase in this class's generic superclass
 * signature.
 */
package app.di

import app.delivery.idle.RoutePointIdleUseCase
import gh.TypeReference

class BindingToken182 : TypeReference<RoutePointIdleUseCase>()
