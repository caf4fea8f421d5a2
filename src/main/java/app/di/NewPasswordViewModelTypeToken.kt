package app.di

import org.kodein.type.TypeReference
import ua.com.evrivel.uklondriver.features.login.changepassword.newpassword.NewPasswordViewModel

/**
 * Captures NewPasswordViewModel as the key for container lookups.
 */
class NewPasswordViewModelTypeToken : TypeReference<NewPasswordViewModel>()
