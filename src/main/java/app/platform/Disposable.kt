package app.platform

typealias Disposable = mvp.Disposable
