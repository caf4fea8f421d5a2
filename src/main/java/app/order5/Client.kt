package app.order5

/** Who a masked call goes to. */
enum class Client {
    RIDER,
    DELIVERY_RECIPIENT,
}
