/*
 * Another empty o_2 subclass here whose type argument is TrackingService.
 */
package app.di

import app.platform.TrackingService
import gh.o_2

internal class PaymentMethodAltTypeKey : o_2<TrackingService>()
