/*
 * Four account age ranges, each tied to a string label.
 */
package app.feedback

enum class AccountAgeRange(val label: String) {

    UP_TO_ONE_MONTH("upTo1Months"),
    UP_TO_TWO_MONTHS("upTo2Months"),
    UP_TO_THREE_MONTHS("upTo3Month"),
    MORE_THAN_THREE_MONTHS("more3Month");

}
