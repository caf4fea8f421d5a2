/*
 * Turns an order's additional-condition codes into display items, each pairing a string resource
 * with an icon. mapConditions walks the conditions in order and appends at most one item per
 * condition, and it drops codes it does not know. Animal, driver and sign items carry the
 * condition's comment along. The baby-chair item depends on the product type instead.
 */
package app.order3

import app.order5.Order2
import app.order5.ProductType
import app.route.AddConditionItem

@Suppress("unused")
object ConditionsMapper {

    fun mapConditions(
        additionalConditions: List<Order2.AdditionalCondition>,
        productType: ProductType,
    ): List<AddConditionItem> {
        val items = mutableListOf<AddConditionItem>()
        // Output order follows input order, and a code that appears twice yields two identical
        // items.
        additionalConditions.forEach { condition ->
            when (condition.code) {
                "courier_delivery" -> items.add(AddConditionItem(R.string.order_condition_delivery_text, R.drawable.ic_delivery))
                "animal" -> addAnimal(items, condition)
                "driver" -> addDriver(items, condition)
                "smoker" -> items.add(AddConditionItem(R.string.order_condition_smoking_text, R.drawable.ic_smoking))
                "english_speaker" -> items.add(AddConditionItem(R.string.order_condition_english_text, R.drawable.ic_english))
                "baggage" -> items.add(AddConditionItem(R.string.order_condition_luggage_text, R.drawable.ic_luggage))
                "check" -> items.add(AddConditionItem(R.string.order_condition_check_text, R.drawable.ic_check))
                "baby_chair" -> addBabySeat(items, productType)
                "with_sign" -> addSignCondition(items, condition)
                "conditioner" -> items.add(AddConditionItem(R.string.order_condition_conditioner_text, R.drawable.ic_conditioner))
                "non_smoker" -> items.add(AddConditionItem(R.string.order_condition_no_smoking_text, R.drawable.ic_no_smoking))
                "silence" -> items.add(AddConditionItem(R.string.order_condition_talk_text, R.drawable.ic_talk))
                else -> {}
            }
        }
        return items
    }

    private fun addAnimal(
        list: MutableList<AddConditionItem>,
        condition: Order2.AdditionalCondition,
    ) {
        // An empty comment becomes null, so the item gets either a non-empty comment or none;
        // addDriver and addSignCondition do the same.
        val comment = condition.comment?.takeIf { it.isNotEmpty() }
        list.add(AddConditionItem(R.string.order_condition_animals_text, R.drawable.ic_animals, comment))
    }

    private fun addBabySeat(
        list: MutableList<AddConditionItem>,
        productType: ProductType,
    ) {
        // Products in the KIDS car category get no baby-chair item; every other category gets one.
        if (ProductType.getCategory(productType) != ProductType.CarCategory.KIDS) {
            list.add(AddConditionItem(R.string.order_condition_baby_chair_text, R.drawable.ic_baby_seat))
        }
    }

    private fun addDriver(
        list: MutableList<AddConditionItem>,
        condition: Order2.AdditionalCondition,
    ) {
        val comment = condition.comment?.takeIf { it.isNotEmpty() }
        list.add(AddConditionItem(R.string.order_condition_driver_text, R.drawable.ic_driver, comment))
    }

    private fun addSignCondition(
        list: MutableList<AddConditionItem>,
        condition: Order2.AdditionalCondition,
    ) {
        val comment = condition.comment?.takeIf { it.isNotEmpty() }
        list.add(AddConditionItem(R.string.order_condition_with_table_text, R.drawable.ic_sign, comment))
    }
}
