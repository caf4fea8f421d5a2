package app.token

typealias AccessToken = app.auth.AccessToken
