package app.platform

/** A router or view that a presenter attaches and drops. */
interface Disposable
