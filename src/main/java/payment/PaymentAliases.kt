package payment

typealias PaymentResult = app.payment4.OperationResult

typealias PaymentEvent = app.payment4.PaymentFailed

typealias CardNumberCheckResult = app.payment4.PaymentCardStatusResult

typealias BindCardResult = app.payment4.FondyCalneVoResult

typealias ExternalPaymentData = app.payment4.PayoneerPaymentData

typealias WalletPaymentData = app.payment4.PashaPayM10PaymentData
