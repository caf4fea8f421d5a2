package domain

typealias CancelReason = app.domain.CompletionReason
