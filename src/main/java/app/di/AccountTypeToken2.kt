package app.di

import app.profile.balance.BalanceViewModel
import org.kodein.type.TypeReference

/**
 * Type key for BalanceViewModel, matching what AccountFactory returns.
 */
class AccountTypeToken2 : TypeReference<BalanceViewModel>()
