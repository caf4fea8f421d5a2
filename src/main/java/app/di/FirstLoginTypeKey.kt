/*
 * Internal key naming FirstLoginViewModel, the type that LoginFirstFactory builds.
 */
package app.di

import gh.o_2
import ua.com.evrivel.uklondriver.features.login.first.FirstLoginViewModel

internal class FirstLoginTypeKey : o_2<FirstLoginViewModel>()
