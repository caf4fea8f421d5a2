package app.di

import gh.o_2
import ua.com.evrivel.uklondriver.features.profile.transfer.calnevo.googlepay.CalneVoGooglePayViewModel

/**
 * Shares CalneVoGooglePayViewModel with GooglePayAltTypeKey, though the two classes are
 * never equal.
 */
internal class GooglePayRefillTypeKey : o_2<CalneVoGooglePayViewModel>()
