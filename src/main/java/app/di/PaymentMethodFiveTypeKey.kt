/*
 * Empty o_2 subclass typed to TrackingService, like the other PaymentMethod keys.
 */
package app.di

import app.platform.TrackingService
import gh.o_2

internal class PaymentMethodFiveTypeKey : o_2<TrackingService>()
