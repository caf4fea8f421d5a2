package base

typealias Disposable = mvp.Disposable
