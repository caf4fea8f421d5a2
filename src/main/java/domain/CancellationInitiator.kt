package domain

typealias CancellationInitiator = app.domain.CancellationInitiator
