package token

typealias AccessToken = app.auth.AccessToken
