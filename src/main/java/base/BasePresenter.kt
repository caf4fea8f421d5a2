package base

typealias BasePresenter<V, R> = mvp.BasePresenter<V, R>
