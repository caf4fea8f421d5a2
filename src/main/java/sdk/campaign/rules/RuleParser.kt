package sdk.campaign.rules

import app.events.CustomVariableData
import app.targeting.Condition
import app.targeting.ComparisonOperator
import app.targeting.LogicalOperator
import app.targeting.AppEventType
import app.targeting.TargetingType
import app.targeting.TimeInterval
import app.targeting.conditions.AppVersionCondition
import app.targeting.conditions.CustomVariableCondition
import app.targeting.conditions.DateCondition
import app.targeting.conditions.FirstLaunchCondition
import app.targeting.conditions.OccurrenceCondition
import app.targeting.conditions.SystemEventCondition
import app.targeting.conditions.TargetingCondition
import app.targeting.conditions.TimeCondition
import app.targeting.conditions.TimeSpentCondition
import app.targeting.conditions.UserLanguageCondition
import org.json.JSONArray
import org.json.JSONObject
import java.util.TimeZone

/**
 Parses the targeting rules from the configuration
 */
object RuleParser {
    /**
     Parses a configuration rules as json
     @param jsonArray JsonArray containing a json representation of the rules parsed
     @return the parsed rules
     */
    fun parseRules(jsonArray: JSONArray): List<Condition<Any>> {
        // Output keeps the array order, and each rule gets its array index as rowNumber, e.g. the
        // third element gets 2.
        val result = mutableListOf<Condition<Any>>()
        (0 until jsonArray.length()).forEach { i ->
            jsonArray.getJSONObject(i).run {
                parseRule(this, i)?.let { result.add(it) }
            }
        }
        return result
    }

    /**
     Parses a rule from a json
     @param jsonObject json object containing a json representation of the rules parsed
     @param rowNumber the row number of the rule
     @return a parsed rule object, or null for a type that has no condition (NONE).
     */
    fun parseRule(jsonObject: JSONObject, rowNumber: Int): Condition<Any>? {
        // optString reads a missing key as an empty string, so an absent field still reaches
        // fromValue.
        val type = TargetingType.fromValue(jsonObject.optString("type"))
        val value = jsonObject.optString("value")
        val comparison = ComparisonOperator.fromValue(jsonObject.optString("comparison"))
        val rule = LogicalOperator.fromValue(jsonObject.optString("rule"))
        // Only TARGETING rules read dicePercentage. It defaults to 1000 when absent and is always
        // 1000 for other types.
        val dicePercentage = if (type == TargetingType.TARGETING) jsonObject.optInt("dicePercentage", 1000) else 1000
        // Types without a condition (NONE) yield null, and parseRules skips them
        return when (type) {
            TargetingType.APP_VERSION -> {
                // Rules meant for iOS do not apply here
                val targetingType = if (jsonObject.optString("platform") == "ios") TargetingType.NONE else TargetingType.APP_VERSION
                AppVersionCondition(value, comparison, rule, rowNumber, targetingType)
            }

            // toInt and toLong throw NumberFormatException on non-numeric text, failing the whole
            // parse.
            TargetingType.OCCURRENCE -> OccurrenceCondition(value.toInt(), comparison, rule, rowNumber)
            // toBoolean gives true only for "true" in any case; every other value becomes false.
            TargetingType.FIRST_LAUNCH -> FirstLaunchCondition(value.toBoolean(), comparison, rule, rowNumber)
            TargetingType.TIME_SPENT -> {
                val unitStr = jsonObject.optString("unit")
                TimeSpentCondition(value.toLong(), comparison, rule, rowNumber, TimeInterval.fromValue(unitStr))
            }

            TargetingType.SYSTEM_EVENT -> SystemEventCondition(AppEventType.fromValue(value), comparison, rule, rowNumber)
            TargetingType.USER_LANGUAGE -> UserLanguageCondition(value, comparison, rule, rowNumber)
            TargetingType.DATE -> DateCondition(value, comparison, rule, rowNumber)
            TargetingType.TIME -> {
                val timeZoneStr = jsonObject.optString("timeZone")
                // TimeZone.getTimeZone falls back to GMT for an unrecognized ID, including a
                // missing one.
                TimeCondition(value, comparison, rule, rowNumber, TimeZone.getTimeZone(timeZoneStr))
            }

            TargetingType.TARGETING -> TargetingCondition(value.toInt(), comparison, rule, rowNumber, dicePercentage)
            TargetingType.CUSTOM_VARIABLE -> {
                val key = jsonObject.optString("key")
                CustomVariableCondition(CustomVariableData(key, value), comparison, rule, rowNumber)
            }

            else -> null
        } as Condition<Any>?
    }
}
