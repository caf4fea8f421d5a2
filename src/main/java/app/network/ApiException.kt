package app.network

typealias ApiException = app.network.error.ApiException
