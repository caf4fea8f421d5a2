/*
 * Subclasses TypeReference with TakeDeferredOrderDeclinedHandler, keeping the argument in the
 * superclass signature.
 */
package app.di

import app.tcp5.TakeDeferredOrderDeclinedHandler
import gh.TypeReference

class TakeDeferredOrderDeclinedHandlerProvider : TypeReference<TakeDeferredOrderDeclinedHandler>()
