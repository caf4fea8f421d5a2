package app.disposable

typealias Disposable = mvp.Disposable
