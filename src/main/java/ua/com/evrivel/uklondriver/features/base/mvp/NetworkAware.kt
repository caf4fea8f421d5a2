package ua.com.evrivel.uklondriver.features.base.mvp

/** The network-aware screen parts, as the card, vehicle, ether and rating screens name them. */
typealias NetworkAwareView = app.network.base.NetworkErrorView

typealias NetworkAwareRouter = mvp.Disposable

typealias NetworkAwareActivity = app.network.base.BaseNetworkActivity
