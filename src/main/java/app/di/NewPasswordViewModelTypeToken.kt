/*
 * Type token capturing NewPasswordViewModel from the change-password flow for DI lookups.
 */
package app.di

import gh.TypeReference
import ua.com.evrivel.uklondriver.features.login.changepassword.newpassword.NewPasswordViewModel

class NewPasswordViewModelTypeToken : TypeReference<NewPasswordViewModel>()
