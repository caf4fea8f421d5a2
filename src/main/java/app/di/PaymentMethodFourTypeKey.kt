/*
 * Subclasses o_2 with TrackingService, as several sibling PaymentMethod keys do.
 */
package app.di

import app.platform.TrackingService
import gh.o_2

internal class PaymentMethodFourTypeKey : o_2<TrackingService>()
