package passkey

typealias Disposable = mvp.Disposable
