package app.di

import types.TypeReference
import ua.com.evrivel.uklondriver.features.profile.transfer.refillcardadditionalpaymentinfo.SeldeNixAdditionalPaymentInfoViewModel

/**
 * Carries SeldeNixAdditionalPaymentInfoViewModel as the type captured for service keys.
 */
internal class SeldeNixPaymentInfoTypeToken : TypeReference<SeldeNixAdditionalPaymentInfoViewModel>()
