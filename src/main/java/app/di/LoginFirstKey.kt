/*
 * Internal subclass of o_2 fixed to FirstLoginViewModel, visible only within its module.
 */
package app.di

import ua.com.evrivel.uklondriver.features.login.first.FirstLoginViewModel
import gh.o_2

internal class LoginFirstKey : o_2<FirstLoginViewModel>()
