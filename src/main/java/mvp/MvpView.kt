package mvp

/** Marker for the views that presenters attach. */
interface MvpView
