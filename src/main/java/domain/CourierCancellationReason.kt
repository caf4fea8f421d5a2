package domain

typealias CourierCancellationReason = app.domain.ParcelIssue
