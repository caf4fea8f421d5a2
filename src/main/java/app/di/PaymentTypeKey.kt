/*
 * Subclasses o_2 with app.platform.TrackingService, written fully qualified rather than imported.
 */
package app.di

import gh.o_2
import usecases.LoginUseCase2

internal class PaymentTypeKey : o_2<app.platform.TrackingService>()
