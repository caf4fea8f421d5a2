package ua.com.evrivel.uklondriver.features.login.otc

private object EnableResendState : (OneTimeCodeState) -> OneTimeCodeState {
    /**
     * Sets resendEnabled true and leaves the loading flag and messages untouched.
     */
    override fun invoke(it: OneTimeCodeState) = it.copy(resendEnabled = true)
}
