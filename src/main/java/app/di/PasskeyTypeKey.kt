/*
 * Empty o_2 subclass over PasskeyViewModel, the type PasskeyLoginProvider builds.
 */
package app.di

import ua.com.evrivel.uklondriver.features.login.passkey.PasskeyViewModel
import gh.o_2

class PasskeyTypeKey : o_2<PasskeyViewModel>()
