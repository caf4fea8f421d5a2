/*
 * Names NewPasswordViewModel, the type NewPasswordFactory builds. That factory never references
 * this key.
 */
package app.di

import gh.o_2
import ua.com.evrivel.uklondriver.features.login.changepassword.newpassword.NewPasswordViewModel

class NewPasswordVmTypeKey : o_2<NewPasswordViewModel>()
