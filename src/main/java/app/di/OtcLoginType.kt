/*
 * Empty subclass of o_2 carrying only the OneTimeCodeViewModel type argument.
 */
package app.di

import gh.o_2
import ua.com.evrivel.uklondriver.features.login.otc.OneTimeCodeViewModel

class OtcLoginType : o_2<OneTimeCodeViewModel>()
