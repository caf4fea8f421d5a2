/*
 * Captures TrackingService; MockLocationInterceptorProvider keys its analyticsSection lookup with
 * it.
 */
package app.di

import app.platform.TrackingService
import typetokens.TypeCapture

internal class TrackingServiceTypeToken : TypeCapture<TrackingService>()
