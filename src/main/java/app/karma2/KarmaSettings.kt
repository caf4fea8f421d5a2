package app.karma2

data class KarmaSettings(
    val skipOrdersCount: Int,//Кол-во пропущенных заказов
    val regionId: Int,
    val rangeGroups: List<RangeGroupsItem>,
    val active: Boolean,
    val limitOrdersCount: Int,//Кол-во заказов для фиксации
) {
    /**
     * Each group covers values from rangeFrom to rangeTo under its groupCode.
     */
    data class RangeGroupsItem(
        val groupCode: String,//Код группы
        val rangeFrom: Int,//Диапазон от
        val rangeTo: Int//Диапазон до
    )
}
