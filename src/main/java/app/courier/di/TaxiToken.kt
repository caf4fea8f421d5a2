package app.courier.di

import app.courier.wallets.RenvoToViewModel
import gh.TypeReference

/**
 * Despite its name, this carries RenvoToViewModel as its kept type argument.
 */
class TaxiToken : TypeReference<RenvoToViewModel>()
