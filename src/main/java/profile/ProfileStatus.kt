package profile

/** The driver's profile status after login: an account-deleting ticket or an agreement result. */
typealias ProfileStatus = app.whome.AccountDeletionResult
