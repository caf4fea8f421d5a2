package app.di

import app.profile.balance.WalletsViewModel
import gh.TypeReference

/**
 * Equal to AccountTypeToken2's token, so both select the WalletsViewModel binding.
 */
class AccountTypeToken3 : TypeReference<WalletsViewModel>()
