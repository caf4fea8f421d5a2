package app.rx

/** The routers that presenters attach and release, as the route screens name them. */
typealias Releasable = mvp.Disposable
