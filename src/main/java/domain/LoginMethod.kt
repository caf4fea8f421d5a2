package domain

/** The way a login is confirmed: the same values as [app.domain.ConfirmationMethod]. */
typealias LoginMethod = app.domain.ConfirmationMethod
