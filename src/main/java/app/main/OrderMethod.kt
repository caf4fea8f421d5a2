package app.main

/**
 * Способ начала работы по маршрутному листу
 *
 * [HOME] отработка из дома
 * [CHAIN_OF_ORDERS] получение цпочек заказов
 *
 */
enum class OrderMethod {

    /**
     * Adding a value requires new branches in MenuView's exhaustive when blocks.
     */
    CHAIN_OF_ORDERS,

    HOME

}
