package courier

/** The courier's profile status after login: an outcome, possibly a success. */
typealias ProfileStatus = app.courier5.Result2
