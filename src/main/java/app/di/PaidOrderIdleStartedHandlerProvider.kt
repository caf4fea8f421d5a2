/*
 * Captures PaidOrderIdleStartedHandler as the fixed type argument of TypeReference.
 */
package app.di

import app.tcp5.PaidOrderIdleStartedHandler
import gh.TypeReference

class PaidOrderIdleStartedHandlerProvider : TypeReference<PaidOrderIdleStartedHandler>()
