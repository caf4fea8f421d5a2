/*
 * Typed to DeferredOrderStatusHandler; ApiServicesModule resolves deferredOrderStatusHandler with
 * it.
 */
package app.di

import app.tcp5.DeferredOrderStatusHandler
import gh.TypeReference

class DeferredOrderStatusHandlerToken : TypeReference<DeferredOrderStatusHandler>()
