package app.router

typealias Disposable = mvp.Disposable
