/*
 * Subclasses o_2 with TrackingService, sharing that type with sibling keys.
 */
package app.di

import app.platform.TrackingService
import gh.o_2

internal class PaymentMethodTypeKey : o_2<TrackingService>()
