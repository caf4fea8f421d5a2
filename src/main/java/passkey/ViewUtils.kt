package passkey

typealias ViewUtils = app.animation.ViewUtils
