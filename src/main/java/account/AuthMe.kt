package account

typealias AuthMe = auth.AuthMe
