/*
 * Fixes o_2's type argument to CourierWithdrawFundsOptionsViewModel, which stays recorded in the
 * class's generic superclass signature.
 */
package app.courier.di

import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.transfer.withdrawfundsoptions.CourierWithdrawFundsOptionsViewModel
import gh.o_2

class WithdrawFundsOptionsSecondaryTypeToken : o_2<CourierWithdrawFundsOptionsViewModel>()
