package payment

typealias WithdrawalSettings = app.payment4.WithdrawPaymentMethods
