package app.base

typealias Disposable = mvp.Disposable
