/*
 * Defines the five bottom tabs in display order; each Tab pairs two strings and a route name, all
 * routed to "index", with the selected and unselected drawables.
 */
package com.cyrivia.android.acn

val TABS = listOf(
    // 每个 tab 两套图标：tab_*_on 与 tab_*_off。
    Tab("home", "首页", "home", "index", R.drawable.tab_home_on, R.drawable.tab_home_off),
    Tab("recommend", "推荐", "recommend", "index", R.drawable.tab_recommend_on, R.drawable.tab_recommend_off),
    Tab("performance", "业绩", "bounties", "index", R.drawable.tab_performance_on, R.drawable.tab_performance_off),
    Tab("message", "消息", "message", "index", R.drawable.tab_message_on, R.drawable.tab_message_off),
    Tab("mine", "我的", "mine", "index", R.drawable.tab_mine_on, R.drawable.tab_mine_off),
)
