package domain

typealias RestrictionReason = app.domain.RestrictionReason
