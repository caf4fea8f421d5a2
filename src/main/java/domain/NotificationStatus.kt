package domain

typealias NotificationStatus = app.domain.ViewStatus
