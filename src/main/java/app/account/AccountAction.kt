package app.account

/** What a confirmation code is requested for. */
enum class AccountAction {
    CHANGE_PHONE,
    ADD_CARD,
}
