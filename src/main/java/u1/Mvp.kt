package u1

typealias c_2 = mvp.Disposable
typealias Disposable = mvp.Disposable
typealias MvpView = mvp.MvpView
