/*
 * Subclasses o_2 with OneTimeCodeViewModel as its type argument, adding nothing.
 */
package app.di

import gh.o_2
import ua.com.evrivel.uklondriver.features.login.otc.OneTimeCodeViewModel

internal class OtcTypeKey : o_2<OneTimeCodeViewModel>()
