/*
 * Subclasses o_2 with RoutePointIdleUseCase as its type argument; no body.
 */
package app.di

import app.delivery.idle.RoutePointIdleUseCase
import gh.o_2

class TypeToken40 : o_2<RoutePointIdleUseCase>()
