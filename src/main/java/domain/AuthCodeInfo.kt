package domain

typealias AuthCodeInfo = app.domain.ConfirmationMethod
