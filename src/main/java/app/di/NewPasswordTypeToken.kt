/*
 * Internal empty o_2 subclass whose type argument is NewPasswordViewModel.
 */
package app.di

import ua.com.evrivel.uklondriver.features.login.changepassword.newpassword.NewPasswordViewModel
import gh.o_2

internal class NewPasswordTypeToken : o_2<NewPasswordViewModel>()
