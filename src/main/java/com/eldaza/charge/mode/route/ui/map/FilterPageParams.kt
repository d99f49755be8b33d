package com.eldaza.charge.mode.route.ui.map

import com.eldaza.chezhubang.base.utils.manager.UserPreference

/** What the RN filter page opens with: the current filter, the city, and the page that asks. */
class FilterPageParams(val preference: UserPreference?, val city: String?, val source: String)
