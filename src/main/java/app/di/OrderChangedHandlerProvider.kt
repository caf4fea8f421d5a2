/*
 * Captures OrderChangedHandler through a TypeReference subclass that is visible only within this
 * module.
 */
package app.di

import app.tcp5.OrderChangedHandler
import gh.TypeReference

internal class OrderChangedHandlerProvider : TypeReference<OrderChangedHandler>()
