/*
 * Fixes o_2's type argument to CourierOrderChangedInfoViewModel, which is kept in the superclass
 * signature.
 */
package app.courier.di

import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.change.CourierOrderChangedInfoViewModel
import gh.o_2

class CurrentOrderChangeTypeToken : o_2<CourierOrderChangedInfoViewModel>()
