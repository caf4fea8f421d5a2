/*
 * Type key for WithdrawFundsOptionsViewModel, the type WithdrawFundsOptionsFactory returns.
 */
package app.di

import gh.TypeReference
import ua.com.evrivel.uklondriver.features.profile.transfer.withdrawfundsoptions.WithdrawFundsOptionsViewModel

class WithdrawFundsOptionsTypeToken : TypeReference<WithdrawFundsOptionsViewModel>()
