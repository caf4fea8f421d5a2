/*
 * Extends o_2 with RemoveDeliveryContactAbAnalyticsUseCase as a concrete argument kept in the
 * class signature.
 */
package app.di

import app.domain.deliverycontact.RemoveDeliveryContactAbAnalyticsUseCase
import gh.o_2

class BpBinderTypeToken : o_2<RemoveDeliveryContactAbAnalyticsUseCase>()
