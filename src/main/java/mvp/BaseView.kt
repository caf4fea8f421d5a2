package mvp

typealias BaseView = MvpView
typealias DeferredOrderConfirmationEvent = MvpView
