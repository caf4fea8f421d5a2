package session

typealias AccessToken = app.auth.AccessToken
