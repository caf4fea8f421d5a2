/*
 * Authenticates with the login, where null becomes empty, and the MD5 digest of the password.
 */
package usecases

import app.crypto.Md5Util
import app.driver2.DriverApi

class LoginUseCase(
    private val authSection: DriverApi.PasskeyAuthApi
) {

    suspend fun login(login: String?, password: String?) {
        authSection.auth(login.orEmpty(), Md5Util.md5(password))
    }
}
