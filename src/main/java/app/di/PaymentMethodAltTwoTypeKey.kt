/*
 * One of several empty o_2 subclasses here typed to TrackingService.
 */
package app.di

import app.platform.TrackingService
import gh.o_2

internal class PaymentMethodAltTwoTypeKey : o_2<TrackingService>()
