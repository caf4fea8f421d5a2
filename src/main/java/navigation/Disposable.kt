package navigation

typealias Disposable = mvp.Disposable
