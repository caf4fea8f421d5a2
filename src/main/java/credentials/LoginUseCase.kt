package credentials

/** The agreement screen names the after-login setup by this name. */
typealias LoginUseCase = usecases.LoginUseCase2
