package app.mvp

typealias Disposable = mvp.Disposable
