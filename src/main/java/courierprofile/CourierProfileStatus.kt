package courierprofile

/** The courier's profile status after login: an outcome, possibly a success. */
typealias CourierProfileStatus = app.courier5.Result2
