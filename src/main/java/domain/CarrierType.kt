package domain

typealias CarrierType = app.domain.WorkerRole
