package login

typealias AuthMe = auth.AuthMe
