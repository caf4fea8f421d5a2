/*
 * Fixes o_2's type argument to CourierPendingReplenishmentViewModel, which stays recorded in the
 * class's generic superclass.
 */
package app.courier.di

import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.balance.pendingreplenishments.CourierPendingReplenishmentViewModel
import gh.o_2

class PendingReplenishmentsTypeToken : o_2<CourierPendingReplenishmentViewModel>()
