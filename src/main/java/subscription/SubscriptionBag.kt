package subscription

/** Holds a view's Rx subscriptions so that one clear() disposes them all. */
typealias SubscriptionBag = io.reactivex.disposables.CompositeDisposable
