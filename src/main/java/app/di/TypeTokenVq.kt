/*
 * Type token whose generic supertype records RoutePointIdleUseCase through subclassing.
 */
package app.di

import app.delivery.idle.RoutePointIdleUseCase
import typetoken.TypeReference

class TypeTokenVq : TypeReference<RoutePointIdleUseCase>()
