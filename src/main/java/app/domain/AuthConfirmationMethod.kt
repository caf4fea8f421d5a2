package app.domain

typealias AuthConfirmationMethod = ConfirmationMethod
