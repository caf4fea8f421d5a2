package u1

typealias c_2 = mvp.Disposable
