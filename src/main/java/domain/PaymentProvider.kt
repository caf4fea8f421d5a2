package domain

typealias PaymentProvider = app.domain.PaymentProvider
