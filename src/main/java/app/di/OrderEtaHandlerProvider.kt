/*
 * Subclasses TypeReference with OrderEtaHandler so the type argument stays readable at runtime.
 */
package app.di

import app.tcp5.OrderEtaHandler
import gh.TypeReference

class OrderEtaHandlerProvider : TypeReference<OrderEtaHandler>()
