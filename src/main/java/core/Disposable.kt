package core

typealias Disposable = mvp.Disposable
