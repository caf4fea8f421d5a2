package ua.com.evrivel.uklondriver.features.login.otc

private object EnableResendState : (OneTimeCodeState) -> OneTimeCodeState {
    /**
     * Sets isEnableResendCode true and leaves the loading flag and messages untouched.
     */
    override fun invoke(it: OneTimeCodeState) = it.copy(isEnableResendCode = true)
}
