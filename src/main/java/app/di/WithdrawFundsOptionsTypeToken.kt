package app.di

import org.kodein.type.TypeReference
import ua.com.evrivel.uklondriver.features.profile.transfer.withdrawfundsoptions.WithdrawFundsOptionsViewModel

/**
 * Carries WithdrawFundsOptionsViewModel as the superclass type argument read for lookups.
 */
class WithdrawFundsOptionsTypeToken : TypeReference<WithdrawFundsOptionsViewModel>()
