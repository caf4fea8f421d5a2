package login

/** The phone-number and account-deletion screens name the after-login setup by this name. */
typealias LoginUseCase = usecases.LoginUseCase2
