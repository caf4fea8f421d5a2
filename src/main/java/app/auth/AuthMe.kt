package app.auth

typealias AuthMe = auth.AuthMe
