package ua.com.evrivel.uklondriver.features.login.phonenumber

import credential.passkey.SignInPasskeyData

class PasskeySignInCoroutine(private val viewModel: LoginViewModel) {

    /**
     * Returns the sign-in result as is; callers decide how to unwrap it.
     */
    suspend operator fun invoke(passkey: String): Result<SignInPasskeyData> {
        return viewModel.passkeyAuthUseCase.signIn(passkey)
    }
}
