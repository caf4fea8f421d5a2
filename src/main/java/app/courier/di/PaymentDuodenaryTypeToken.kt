/*
 * Fixes o_2's type argument to TrackingService, which is kept in the superclass signature.
 */
package app.courier.di

import app.platform.TrackingService
import gh.o_2

class PaymentDuodenaryTypeToken : o_2<TrackingService>()
