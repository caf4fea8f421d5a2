/*
 * Fixes o_2's type argument to CourierActiveBonusDetailsViewModel, which is retained in the
 * generic superclass signature.
 */
package app.courier.di

import ua.com.evrivel.uklondriver.feature.courier.implementation.features.bonuses.details.active.CourierActiveBonusDetailsViewModel
import gh.o_2

class ActiveBonusDetailsTypeToken : o_2<CourierActiveBonusDetailsViewModel>()
