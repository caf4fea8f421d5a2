/*
 * Internal token typed to DeferredOrderApprovedHandler; ApiServicesModule resolves
 * takeDeferredOrderApprovedHandler with it.
 */
package app.di

import app.tcp5.DeferredOrderApprovedHandler
import gh.TypeReference

internal class DeferredOrderApprovedHandlerToken : TypeReference<DeferredOrderApprovedHandler>()
