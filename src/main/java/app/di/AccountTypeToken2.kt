package app.di

import app.profile.balance.BalanceViewModel
import gh.TypeReference

/**
 * Type key for BalanceViewModel, matching what AccountFactory returns.
 */
class AccountTypeToken2 : TypeReference<BalanceViewModel>()
