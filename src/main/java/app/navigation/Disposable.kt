package app.navigation

typealias Disposable = mvp.Disposable
