package app.common

typealias Disposable = mvp.Disposable
