package app.courier.di

import app.courier.wallets.CourierMultiRenvoToViewModel
import gh.TypeReference

/**
 * Despite its name, this carries CourierMultiRenvoToViewModel as its kept type argument.
 */
class TaxiToken : TypeReference<CourierMultiRenvoToViewModel>()
