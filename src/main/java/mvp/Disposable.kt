package mvp

/** Marker for the routers and views that presenters attach and release. */
interface Disposable
