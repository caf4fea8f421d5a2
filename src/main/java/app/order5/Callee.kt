package app.order5

typealias Callee = Client
