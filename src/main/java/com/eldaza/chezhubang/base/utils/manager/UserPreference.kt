package com.eldaza.chezhubang.base.utils.manager

/**
 * The user's map filter: the charge type, the chosen tags and operator category, and the chosen
 * tag ids of each filter group keyed by the group's screen type.
 */
class UserPreference(
    var chargeTypes: String? = null,
    var tags: List<String>? = null,
    var operators: String? = null,
    var preferences: MutableMap<String, Preference>? = HashMap()
) {
    class Preference(val values: List<String>?)

    /** Keeps the group's chosen ids and makes the tags the union of all groups' ids. */
    fun updatePreference(screenType: Int, values: List<String>) {
        val all = preferences ?: HashMap<String, Preference>().also { preferences = it }
        all[screenType.toString()] = Preference(ArrayList(values))
        tags = all.values.flatMap { it.values ?: emptyList() }
    }
}
