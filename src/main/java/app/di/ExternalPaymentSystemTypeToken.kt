package app.di

import gh.TypeReference
import ua.com.evrivel.uklondriver.features.profile.transfer.calnevo.externalpaymentsystem.RefillWithExternalPaymentSystemViewModel

/**
 * Captures RefillWithExternalPaymentSystemViewModel, a screen type rather than a view model.
 */
class ExternalPaymentSystemTypeToken : TypeReference<RefillWithExternalPaymentSystemViewModel>()
