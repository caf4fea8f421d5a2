package domain

typealias ImageSize = app.domain.VehicleSize
