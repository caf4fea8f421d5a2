package auth.token

typealias AccessToken = app.auth.AccessToken
