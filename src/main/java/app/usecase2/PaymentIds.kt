package app.usecase2

/** A wallet id as the payments section takes it. */
typealias WalletId = String

/** A payment card id as the payments section takes it. */
typealias PaymentCardId = String
