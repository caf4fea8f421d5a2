/*
 * Captures WithdrawFundsOptionsViewModel, the same type as WithdrawFundsOptionsTypeToken, so both
 * select one binding.
 */
package app.di

import gh.TypeReference
import ua.com.evrivel.uklondriver.features.profile.transfer.withdrawfundsoptions.WithdrawFundsOptionsViewModel

class WithdrawFundsOptionsTypeToken2 : TypeReference<WithdrawFundsOptionsViewModel>()
