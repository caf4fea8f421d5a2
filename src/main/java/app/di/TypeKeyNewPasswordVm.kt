/*
 * Internal o_2 subclass typed to NewPasswordViewModel, visible only within the module.
 */
package app.di

import ua.com.evrivel.uklondriver.features.login.changepassword.newpassword.NewPasswordViewModel
import gh.o_2

internal class TypeKeyNewPasswordVm : o_2<NewPasswordViewModel>()
