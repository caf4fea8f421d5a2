package app.di

import app.profile.balance.BalanceViewModel
import gh.TypeReference

/**
 * Equal to AccountTypeToken2's token, so both select the BalanceViewModel binding.
 */
class AccountTypeToken3 : TypeReference<BalanceViewModel>()
