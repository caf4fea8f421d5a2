package app.di

import app.profile.balance.BalanceViewModel
import org.kodein.type.TypeReference

/**
 * Equal to AccountTypeToken2's token, so both select the BalanceViewModel binding.
 */
class AccountTypeToken3 : TypeReference<BalanceViewModel>()
