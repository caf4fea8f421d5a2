package app.notification2

/** Submit details a notification may carry; callers pass it on without reading it. */
class SubmitInfo
