package app.domain

/** The way a login is confirmed, under the name the who-am-I use case gives it. */
typealias LoginType = ConfirmationMethod
