package app.di

import app.profile.balance.WalletsViewModel
import gh.TypeReference

/**
 * Type key for WalletsViewModel, matching what AccountFactory returns.
 */
class AccountTypeToken2 : TypeReference<WalletsViewModel>()
