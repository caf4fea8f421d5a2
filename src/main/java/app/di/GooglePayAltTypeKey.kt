package app.di

import gh.o_2
import ua.com.evrivel.uklondriver.features.profile.transfer.calnevo.googlepay.CalneVoGooglePayViewModel

/**
 * Carries the same CalneVoGooglePayViewModel type as GooglePayRefillTypeKey, but is declared
 * separately.
 */
internal class GooglePayAltTypeKey : o_2<CalneVoGooglePayViewModel>()
