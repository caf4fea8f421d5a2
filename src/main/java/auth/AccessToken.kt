package auth

typealias AccessToken = app.auth.AccessToken
