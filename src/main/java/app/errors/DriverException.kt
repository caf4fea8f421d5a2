package app.errors

typealias DriverException = SubCodeException
