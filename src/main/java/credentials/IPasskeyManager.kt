package credentials

/** The passkey manager of the screens: the platform passkey repository. */
typealias IPasskeyManager = app.platform.PasskeyRepository
