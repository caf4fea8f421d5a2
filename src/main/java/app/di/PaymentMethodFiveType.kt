/*
 * Extends o_2 with the fully qualified TrackingService as its type argument.
 */
package app.di

import gh.o_2

class PaymentMethodFiveType : o_2<app.platform.TrackingService>()
