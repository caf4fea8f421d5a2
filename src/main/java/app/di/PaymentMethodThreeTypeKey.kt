/*
 * Empty o_2 subclass whose type argument is TrackingService, nothing more.
 */
package app.di

import app.platform.TrackingService
import gh.o_2

internal class PaymentMethodThreeTypeKey : o_2<TrackingService>()
