/*
 * Fixes o_2's type argument to BonusesViewModel, which stays readable past erasure.
 */
package app.courier.di

import ua.com.evrivel.uklondriver.feature.courier.implementation.features.bonuses.BonusesViewModel
import gh.o_2

class BonusesTypeToken : o_2<BonusesViewModel>()
