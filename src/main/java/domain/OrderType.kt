package domain

typealias OrderType = app.domain.OrderKind
