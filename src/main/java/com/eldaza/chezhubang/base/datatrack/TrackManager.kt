/*
 * Turns user actions and screen displays into analytics events sent through DataTrackManager. Most
 * functions build a fresh HashMap and put their arguments into it under fixed snake_case keys.
 * They then pass the map and a fixed event name to onClickDataTrackWithParams,
 * onShowDataTrackWithParams or onPageViewDataTrackWithParams. Several functions pass null instead
 * of a map. The object keeps no state between calls, and the only outside value it reads is the
 * tab type stored through MMKVManager, which picks the event name in homeTabClick. Nullable values
 * are turned into empty strings or false before they are stored, because the map's values are
 * typed Any and cannot hold null.
 */
package com.eldaza.chezhubang.base.datatrack

import android.util.Log
import com.eldaza.chezhubang.base.utils.manager.MMKVManager
import com.zenrilix.android.service.datatrace.DataTrackManager

/**
 * Declared as a Kotlin object, so callers use the single TrackManager instance directly. It holds
 * no fields, so this object imposes no setup or call order of its own.
 */
object TrackManager {
    /**
     * 系统分享
     */
    fun systemShare(title: String, url: String) {
        // The map is typed MutableMap<String, Any>, so every value put into it must be non-null.
        // The same declaration and pattern repeat in the functions below.
        val map: MutableMap<String, Any> = HashMap()
        map["share_theme_name"] = title
        map["share_link"] = url
        // The event name and keys are plain string literals, so a typo produces a different event
        // name or key rather than a compile error. The title and url are sent unchanged under
        // share_theme_name and share_link.
        DataTrackManager.newInstance().onClickDataTrackWithParams("sys_share", map)
    }

    /**
     * 系统导航点击
     */
    fun systemNavigationClick(pageName: String) {
        val map: MutableMap<String, Any> = HashMap()
        map["page_name"] = pageName
        // Sends page_name as the only key.
        DataTrackManager.newInstance().onClickDataTrackWithParams("sys_navigation_click", map)
    }

     /**
     * 系统导航类型点击
     */
    fun systemNavigationTypeClick(pageName: String, navigationType: String) {
        val map: MutableMap<String, Any> = HashMap()
        map["page_name"] = pageName
        map["navigation_type"] = navigationType
        // Sends the same two keys as systemNavigationShow; the two differ in event name and in
        // using the click call instead of the show call.
        DataTrackManager.newInstance().onClickDataTrackWithParams("sys_navigation_type_click", map)
    }

    /**
     * 系统导航类型显示
     */
    fun systemNavigationShow(pageName: String, navigationType: String) {
        val map: MutableMap<String, Any> = HashMap()
        map["page_name"] = pageName
        map["navigation_type"] = navigationType
        // One of the few events routed through onShowDataTrackWithParams;
        // systemNavigationTypeClick sends the same page_name and navigation_type keys through the
        // click call.
        DataTrackManager.newInstance().onShowDataTrackWithParams("sys_navigation_type_show", map)
    }

    /**
     * 基地充电码点击
     */
    fun stationChargeCodeClick(pageName: String) {
        val map: MutableMap<String, Any> = HashMap()
        map["page_name"] = pageName
        // Sends page_name only, under station_charge_code_click.
        DataTrackManager.newInstance().onClickDataTrackWithParams("station_charge_code_click", map)
    }

    /**
     * 车主端vip资源位点击
     */
    fun vipSourceClick(pageName: String, sourceName: String) {
        val map: MutableMap<String, Any> = HashMap()
        map["page_name"] = pageName
        map["source_name"] = sourceName
        // Sends page_name and source_name, both taken from the arguments unchanged.
        DataTrackManager.newInstance().onClickDataTrackWithParams("vip_source_click", map)
    }

    /**
     * searchTerms has a default but is followed by parameters without defaults, so a caller can
     * leave it out only by passing the later arguments by name.
     */
    fun stationClick(
        pageName: String,
        stationId: String,
        stationName: String,
        searchTerms: String = "",
        kdOperatorName: String?,
        kdOperatorId: String?,
        distance: String,
        position: Int
    ) {
        val map: MutableMap<String, Any> = HashMap()
        map["page_name"] = pageName
        map["station_id"] = stationId
        map["station_name"] = stationName
        map["search_terms"] = searchTerms
        // A null operator name or id is sent as an empty string, so both keys are always present
        // in station_click.
        map["kd_operator_name"] = kdOperatorName ?:""
        map["kd_operator_id"] = kdOperatorId ?:""
        map["distance"] = distance
        // The reported position is the argument plus one: an argument of 0 is sent as 1 and 4 is
        // sent as 5. Callers pass the raw value, and adding one before the call would shift it
        // twice.
        map["position"] = position + 1
        // station_click always carries eight keys; search_terms is an empty string when the caller
        // leaves it out.
        DataTrackManager.newInstance().onClickDataTrackWithParams("station_click", map)
    }

    /**
     * 消息点击
     */
    fun homeMessageClick(pageName: String) {
        val map: MutableMap<String, Any> = HashMap()
        map["page_name"] = pageName
        DataTrackManager.newInstance().onClickDataTrackWithParams("home_message_click", map)
    }

    /**
     * 客服点击
     */
    fun homeCustomerServiceCLick(pageName: String) {
        val map: MutableMap<String, Any> = HashMap()
        map["page_name"] = pageName
        // Sends page_name only, under home_customer_service_click.
        DataTrackManager.newInstance().onClickDataTrackWithParams("home_customer_service_click", map)
    }

    /**
     * 首页标签点击
     */
    fun homeStationTagClick(pageName: String, tagId: String, tagName: String) {
        val map: MutableMap<String, Any> = HashMap()
        map["page_name"] = pageName
        map["tag_id"] = tagId
        map["tag_name"] = tagName
        // The event sent is station_tag_click, carrying the page plus the tag id and name.
        DataTrackManager.newInstance().onClickDataTrackWithParams("station_tag_click", map)
    }

    /**
     * 首页tab点击
     */
    fun homeTabClick(buttonName: String) {
        val map: MutableMap<String, Any> = HashMap()
        map["button_name"] = buttonName
        // The event name is chosen from the tab type stored through MMKVManager, read at call
        // time. Only the exact string "oil" selects oil_home_tab_click; any other value, including
        // null, selects home_tab_click.
        val eventName = if ("oil" == MMKVManager.getInstance().buttonTabType){
            "oil_home_tab_click"
        }else{
            "home_tab_click"
        }
        // In both cases the map holds only button_name; the stored tab type decides just the event
        // name.
        DataTrackManager.newInstance().onClickDataTrackWithParams(eventName, map)
    }

    /**
     * 基地详情点击
     */
    fun stationDetailPageClick(
        pageName: String,
        buttonName: String,
        stationId: String,
        stationName: String
    ) {
        val map: MutableMap<String, Any> = HashMap()
        map["page_name"] = pageName
        map["button_name"] = buttonName
        map["station_id"] = stationId
        map["station_name"] = stationName
        // Sends four string keys describing the button and the station it was pressed on.
        DataTrackManager.newInstance().onClickDataTrackWithParams("station_detail_page_click", map)
    }

    /**
     * 支付弹窗确认
     */
    fun confirmPayClick(payType: String, trackParams: Map<String, Any>?) {
        val map: MutableMap<String, Any> = HashMap()
        map["pay_type"] = payType
        // When trackParams is null or empty, nothing is added and the event carries only pay_type.
        if (null != trackParams && !trackParams.isEmpty()) {
            // Extra entries are copied after pay_type is set, so an entry keyed pay_type in
            // trackParams replaces the payType argument. For example, payType "wx" with
            // trackParams {pay_type=card, order_id=7} sends pay_type=card and order_id=7.
            for ((key, value) in trackParams) {
                map[key] = value
            }
        }
        DataTrackManager.newInstance().onClickDataTrackWithParams("confirm_pay_click", map)
    }

    /**
     * 充值
     */
    fun rechargeClick(pageName: String) {
        val map: MutableMap<String, Any> = HashMap()
        map["page_name"] = pageName
        // Sends page_name only, under recharge_click.
        DataTrackManager.newInstance().onClickDataTrackWithParams("recharge_click", map)
    }

    /**
     * 发送验证码
     */
    fun loginSendCodeClick(pageName: String, buttonName: String) {
        val map: MutableMap<String, Any> = HashMap()
        map["page_name"] = pageName
        map["button_name"] = buttonName
        // Sends page_name and button_name for the send-code action.
        DataTrackManager.newInstance().onClickDataTrackWithParams("login_send_code_click", map)
    }

    /**
     * 筛选点击
     */
    fun screenClick(pageName: String) {
        val map: MutableMap<String, Any> = HashMap()
        map["page_name"] = pageName
        // Sends page_name only, under screen_click.
        DataTrackManager.newInstance().onClickDataTrackWithParams("screen_click", map)
    }

    /**
     * 筛选弹窗筛选Tags
     */
    fun screeningTagsClick(
        distance: String,
        tagId: String,
        chargeType: String
    ) {
        val map: MutableMap<String, Any> = HashMap()
        map["distance"] = distance
        map["tag_id"] = tagId
        map["charge_type"] = chargeType
        // Uses the same event name as screeningTagsClickList, but this version sends one tag_id
        // string as given and no is_save key.
        DataTrackManager.newInstance().onClickDataTrackWithParams("screening_tags_click", map)
    }

    /**
     * 地图可视区域筛选Tags
     */
    fun mapScreeningTagsClick(
        tagId: String,
        chargeType: String
    ) {
        val map: MutableMap<String, Any> = HashMap()
        map["tag_id"] = tagId
        map["charge_type"] = chargeType
        // Sends tag_id and charge_type only; unlike the filter dialog events, it has no distance
        // key.
        DataTrackManager.newInstance().onClickDataTrackWithParams("map_screening_tags_click", map)
    }

    /**
     * 快捷筛选tag
     */
    fun fastScreeningTagsClick(pageName: String,tagId: String, tagName: String) {
        val map: MutableMap<String, Any> = HashMap()
        map["tag_id"] = tagId
        map["tag_name"] = tagName
        map["page_name"] = pageName
        // The put calls are in a different order from the parameters. HashMap does not keep
        // insertion order, so that order has no effect on the map that is passed on.
        DataTrackManager.newInstance().onClickDataTrackWithParams("fast_screening_tags_click", map)
    }

    /**
     * 起充失败页点击
     */
    fun bootFailurePageClick(
        buttonName: String,
        stationId: String,
        stationName: String
    ) {
        val map: MutableMap<String, Any> = HashMap()
        map["station_id"] = stationId
        map["station_name"] = stationName
        map["button_name"] = buttonName
        // Sends the station id, station name and button name for boot_failure_page_click.
        DataTrackManager.newInstance().onClickDataTrackWithParams("boot_failure_page_click", map)
    }

    /**
     * 充电中页到充点击
     */
    fun chargingChargeEndClick(
        orderId: String,
        stationId: String,
        stationName: String
    ) {
        val map: MutableMap<String, Any> = HashMap()
        map["station_id"] = stationId
        map["station_name"] = stationName
        map["order_id"] = orderId
        // Sends order_id together with the station id and name.
        DataTrackManager.newInstance().onClickDataTrackWithParams("charging_charge_end_click", map)
    }

    /**
     * 订单详情联系客服点击
     */
    fun orderDetailContactServiceClick(orderId: String) {
        val map: MutableMap<String, Any> = HashMap()
        map["order_id"] = orderId
        // orderDetailContactServiceClick, orderDetailViewQrCode and orderDetailPrintReceipts each
        // send only order_id and differ only in event name.
        DataTrackManager.newInstance().onClickDataTrackWithParams(
            "order_detail_contact_service_click",
            map
        )
    }

    /**
     * 订单详情查看二维码
     */
    fun orderDetailViewQrCode(orderId: String) {
        val map: MutableMap<String, Any> = HashMap()
        map["order_id"] = orderId
        DataTrackManager.newInstance().onClickDataTrackWithParams(
            "order_detail_view_qr_code",
            map
        )
    }

    /**
     * 订单详情打印小票
     */
    fun orderDetailPrintReceipts(orderId: String) {
        val map: MutableMap<String, Any> = HashMap()
        map["order_id"] = orderId
        DataTrackManager.newInstance().onClickDataTrackWithParams(
            "order_detail_print_receipts",
            map
        )
    }

    /**
     * 支付完成页的评价弹窗点击
     */
    fun payCompleteEvaluationPopWindowsClick(
        orderId: String,
        stationId: String,
        stationName: String
    ) {
        val map: MutableMap<String, Any> = HashMap()
        map["station_id"] = stationId
        map["station_name"] = stationName
        map["order_id"] = orderId
        // Sends order_id and the station id and name for the evaluation popup on the payment
        // complete page.
        DataTrackManager.newInstance().onClickDataTrackWithParams(
            "pay_complete_evaluation_pop_windows_click",
            map
        )
    }

    /**
     * 点击搜索框
     *
     * @param pageName 页面名称
     */
    fun searchBoxClick(pageName: String) {
        val map: MutableMap<String, Any> = HashMap()
        map["page_name"] = pageName
        // Sends page_name only, under search_box_click.
        DataTrackManager.newInstance().onClickDataTrackWithParams("search_box_click", map)
    }

    /**
     * 我的-自定义搜索结果
     */
    fun customTermsSearchResults(searchTerms: String, stationNum: String) {
        val map: MutableMap<String, Any> = HashMap()
        map["search_terms"] = searchTerms
        map["station_num"] = stationNum
        // custom_terms_search_results and history_search_results send the same two keys;
        // station_num is passed as a String, not a number.
        DataTrackManager.newInstance().onClickDataTrackWithParams(
            "custom_terms_search_results",
            map
        )
    }

    /**
     * 历史搜索
     */
    fun historySearchResults(searchTerms: String, stationNum: String) {
        val map: MutableMap<String, Any> = HashMap()
        map["search_terms"] = searchTerms
        map["station_num"] = stationNum
        DataTrackManager.newInstance().onClickDataTrackWithParams("history_search_results", map)
    }

    /**
     * 快充慢充切换
     */
    fun slowOrFastClick(searchTerms: String, chargeType: String, stationNum: String) {
        val map: MutableMap<String, Any> = HashMap()
        map["search_terms"] = searchTerms
        map["charge_type"] = chargeType
        map["station_num"] = stationNum
        // Sends the search term, the chosen charge type and the station count, all as strings.
        DataTrackManager.newInstance().onClickDataTrackWithParams("slow_or_fast_click", map)
    }

    /**
     * 目的地搜索结果点击
     */
    fun destinationSearchResultsClick(
        pageName: String,
        searchTerms: String,
        resultTerms: String
    ) {
        val map: MutableMap<String, Any> = HashMap()
        map["page_name"] = pageName
        map["search_terms"] = searchTerms
        // The resultTerms argument goes under the key results_terms, which is spelled differently
        // from the parameter name.
        map["results_terms"] = resultTerms
        DataTrackManager.newInstance().onClickDataTrackWithParams(
            "destination_search_results_click",
            map
        )
    }

    fun loginPageView() {
        // The login page view carries no parameters: null is passed in place of a map.
        DataTrackManager.newInstance().onPageViewDataTrackWithParams("login_page_view", null)
    }

    fun stationDetailPageView(
        stationId: String,
        stationName: String,
        distance: String
    ) {
        val map: MutableMap<String, Any> = HashMap()
        map["station_id"] = stationId
        map["station_name"] = stationName
        map["distance"] = distance
        // Sends the station id and name with the distance string exactly as the caller formatted
        // it.
        DataTrackManager.newInstance().onPageViewDataTrackWithParams(
            "station_detail_page_view",
            map
        )
    }

    fun priceDetailsPageView(stationId: String, stationName: String) {
        val map: MutableMap<String, Any> = HashMap()
        map["station_id"] = stationId
        map["station_name"] = stationName
        // Sends station_id and station_name for price_details_page_view.
        DataTrackManager.newInstance().onPageViewDataTrackWithParams("price_details_page_view", map)
    }

    fun startingPageView(stationId: String, stationName: String) {
        val map: MutableMap<String, Any> = HashMap()
        map["station_id"] = stationId
        map["station_name"] = stationName
        // Sends station_id and station_name for starting_page_view.
        DataTrackManager.newInstance().onPageViewDataTrackWithParams("starting_page_view", map)
    }

    fun bootFailurePageView(stationId: String, stationName: String) {
        val map: MutableMap<String, Any> = HashMap()
        map["station_id"] = stationId
        map["station_name"] = stationName
        // Uses the same two station keys as the other station page views, under
        // boot_failure_page_view.
        DataTrackManager.newInstance().onPageViewDataTrackWithParams(
            "boot_failure_page_view",
            map
        )
    }

    fun chargingPageView(
        orderId: String,
        stationId: String,
        stationName: String
    ) {
        val map: MutableMap<String, Any> = HashMap()
        map["order_id"] = orderId
        map["station_id"] = stationId
        map["station_name"] = stationName
        // Sends order_id, station_id and station_name for charging_page_view.
        DataTrackManager.newInstance().onPageViewDataTrackWithParams("charging_page_view", map)
    }

    fun orderDetailPageView(
        orderId: String,
        stationId: String,
        stationName: String
    ) {
        val map: MutableMap<String, Any> = HashMap()
        map["order_id"] = orderId
        map["station_id"] = stationId
        map["station_name"] = stationName
        // Sends the same three keys as chargingPageView, under order_detail_page_view.
        DataTrackManager.newInstance().onPageViewDataTrackWithParams(
            "order_detail_page_view",
            map
        )
    }

    fun confirmChargeOrderPageView(orderId: String) {
        val map: MutableMap<String, Any> = HashMap()
        // Sends only order_id for confirm_charge_order_page_view.
        map["order_id"] = orderId
        DataTrackManager.newInstance().onPageViewDataTrackWithParams(
            "confirm_charge_order_page_view",
            map
        )
    }

    fun updateDialogPageView(versionName: String, channel: String) {
        val map: MutableMap<String, Any> = HashMap()
        map["version_name"] = versionName
        map["channel"] = channel
        // updateDialogPageView, updateDialogConfirmClick and updateDialogCancelClick send the same
        // version_name and channel keys through the page view call, so only the event name tells
        // them apart.
        DataTrackManager.newInstance().onPageViewDataTrackWithParams("update_dialog_page_view", map)
    }

    fun updateDialogConfirmClick(versionName: String, channel: String) {
        val map: MutableMap<String, Any> = HashMap()
        map["version_name"] = versionName
        map["channel"] = channel
        // Sends version_name and channel under update_dialog_confirm_click.
        DataTrackManager.newInstance().onPageViewDataTrackWithParams(
            "update_dialog_confirm_click",
            map
        )
    }

    fun updateDialogCancelClick(versionName: String, channel: String) {
        val map: MutableMap<String, Any> = HashMap()
        map["version_name"] = versionName
        map["channel"] = channel
        // Sends version_name and channel under update_dialog_cancel_click.
        DataTrackManager.newInstance().onPageViewDataTrackWithParams(
            "update_dialog_cancel_click",
            map
        )
    }

    fun kdAppInstall(versionName: String, channel: String) {
        val map: MutableMap<String, Any> = HashMap()
        map["version_name"] = versionName
        map["channel"] = channel
        // Sends version_name and channel under kd_app_install.
        DataTrackManager.newInstance().onPageViewDataTrackWithParams("kd_app_install", map)
    }

    fun kdAppUpdate(
        versionName: String,
        channel: String,
        lastVersion: String,
        autoUpdate: Boolean
    ) {
        val map: MutableMap<String, Any> = HashMap()
        map["version_name"] = versionName
        map["channel"] = channel
        // auto_update is stored as a Boolean value, not converted to a string or a number.
        map["auto_update"] = autoUpdate
        map["last_version"] = lastVersion
        DataTrackManager.newInstance().onPageViewDataTrackWithParams("kd_app_update", map)
    }

    /**
     * 车主端订单过程中(即从订单创建到订单结束过程中,车主端有未结束订单)的弹窗
     *
     * @param pageName 页面名称
     * @param msg_title 弹窗标题
     */
    fun orderProcessPopupDisplay(pageName: String, msg_title: String) {
        val map: MutableMap<String, Any> = HashMap()
        map["page_name"] = pageName
        map["msg_title"] = msg_title
        // The popup title passes through under msg_title, the same name as the parameter.
        DataTrackManager.newInstance().onClickDataTrackWithParams("order_process_popup_display", map)
    }

    fun orderProcessPopupClick(pageName: String, msg_title: String, button_name: String) {
        val map: MutableMap<String, Any> = HashMap()
        map["page_name"] = pageName
        map["msg_title"] = msg_title
        map["button_name"] = button_name
        // Sends the same page and title as orderProcessPopupDisplay, plus button_name for the
        // button pressed.
        DataTrackManager.newInstance().onClickDataTrackWithParams("order_process_popup_click", map)
    }

    /**
     * 车主端余额明细页－页面浏览
     */
    fun chargeAccountBalanceDetailPageView() {
        // Sends no parameters; null is passed in place of a map.
        DataTrackManager.newInstance().onPageViewDataTrackWithParams(
            "charge_account_balance_detail_page_view",
            null
        )
    }

    /**
     * 车主端余额明细页-按钮点击 [ 充值 ]
     * @param button_name 按钮名称
     */
    fun chargeAccountBalanceDetailClick(button_name: String) {
        val map: MutableMap<String, Any> = HashMap()
        map["button_name"] = button_name
        // Sends button_name only, under charge_account_balance_detail_click.
        DataTrackManager.newInstance().onPageViewDataTrackWithParams(
            "charge_account_balance_detail_click",
            map
        )
    }

    /**
     * 车主端订单中心页-页面浏览
     * */
    fun orderCenterPageView(){
        // Sends no parameters for order_center_page_view.
        DataTrackManager.newInstance().onPageViewDataTrackWithParams(
            "order_center_page_view",
            null
        )
    }

    /**
     * 车主端订单中心-按钮点击 [ 切换充电和洗车 ]
     * @param button_name 按钮名称
     */
    fun orderCenterClick(button_name: String) {
        val map: MutableMap<String, Any> = HashMap()
        map["button_name"] = button_name
        // Sends button_name only, under order_center_click.
        DataTrackManager.newInstance().onPageViewDataTrackWithParams(
            "order_center_click",
            map
        )
    }

    /**
     * 车主端订单确认支付弹窗-选择支付方式时
     * @param payType 支付方式
     */
    fun startChargingChoosePaymentClick(payType: String) {
        val map: MutableMap<String, Any> = HashMap()
        map["pay_type"] = payType
        // Sends pay_type only, for the moment a payment method is chosen.
        DataTrackManager.newInstance().onPageViewDataTrackWithParams(
            "start_charging_choose_payment_click",
            map
        )
    }

    /**
     * 车主端订单确认支付弹窗-开始充电点击
     * @param stationId 桩ID
     * @param stationName 桩名
     * @param payType 支付方式
     */
    fun startChargeClick(stationId: String?,stationName : String?,payType : String?) {
        val map: MutableMap<String, Any> = HashMap()
        // Each of the three nullable arguments falls back to an empty string, so
        // start_charge_click always carries all three keys.
        map["station_id"] = stationId ?:""
        map["station_name"] = stationName ?:""
        map["pay_type"] = payType ?:""
        DataTrackManager.newInstance().onPageViewDataTrackWithParams(
            "start_charge_click",
            map
        )
    }

    /**
     * 资源位-显示
     */
    fun resourceShow(adId:String?,adType:String?,adName:String?,adPosition:String?,adUrl:String?,adSignageIsShow:Boolean?){
        val map: MutableMap<String, Any> = HashMap()
        map["ad_id"] = adId ?:""
        map["ad_type"] = adType ?:""
        map["ad_name"] = adName ?:""
        map["ad_position"] = adPosition ?:""
        map["ad_url"] = adUrl ?:""
        // A null adSignageIsShow is sent as false, so a missing flag and an explicit false produce
        // the same event data.
        map["ad_signage_is_show"] = adSignageIsShow ?:false
        DataTrackManager.newInstance().onPageViewDataTrackWithParams(
            "resource_show",
            map
        )
    }

    /**
     * 资源位-点击
     */
    fun resourceClick(adId:String?,adType:String?,adName:String?,adPosition:String?,adUrl:String?,adSignageIsShow:Boolean?){
        // Builds the same six keys, with the same fallbacks, as resourceShow; only the event name
        // differs.
        val map: MutableMap<String, Any> = HashMap()
        map["ad_id"] = adId ?:""
        map["ad_type"] = adType ?:""
        map["ad_name"] = adName ?:""
        map["ad_position"] = adPosition ?:""
        map["ad_url"] = adUrl ?:""
        map["ad_signage_is_show"] = adSignageIsShow ?:false
        DataTrackManager.newInstance().onPageViewDataTrackWithParams(
            "resource_click",
            map
        )
    }

    /**
     * 扫码失败弹窗
     */
    fun sweepCodeFailurePopupClick(errorType: String?,msgTitle: String?){
        val map: MutableMap<String, Any> = HashMap()
        // Both nullable arguments fall back to an empty string.
        map["error_type"] = errorType ?:""
        map["msg_title"] = msgTitle ?:""
        DataTrackManager.newInstance().onPageViewDataTrackWithParams(
            "sweep_code_failure_popup_click",
            map
        )
    }
    /**
     * 车主端订单确认支付弹窗-订单确认弹窗浏览时
     */
    fun confirmOrderPopupPageView(){
        // Sends no parameters for confirm_order_popup_page_view.
        DataTrackManager.newInstance().onPageViewDataTrackWithParams(
            "confirm_order_popup_page_view",
            null
        )
    }

    /**
     * 我的页会员充值金额点击
     */
    fun myBalanceRechargeAmountClick(buttonName:String?){
        val map: MutableMap<String, Any> = HashMap()
        // A null button name is sent as an empty string.
        map["button_name"] = buttonName ?:""
        DataTrackManager.newInstance().onPageViewDataTrackWithParams(
            "my_balance_recharge_amount_click",
            map
        )
    }

    /**
     * 订单中心tab点击
     */
    fun orderCenterTabClick(buttonName:String?){
        val map: MutableMap<String, Any> = HashMap()
        // A null button name is sent as an empty string under order_center_tab_click.
        map["button_name"] = buttonName ?:""
        DataTrackManager.newInstance().onPageViewDataTrackWithParams(
            "order_center_tab_click",
            map
        )
    }

    /**
     * 推送点击统计
     */
    fun pushClick(type:String?,page_title:String?,pushID:String?,push_content:String){
        val map: MutableMap<String, Any> = HashMap()
        map["type"] = type ?:""
        // push_content is non-nullable and stored as given, while the other three fall back to an
        // empty string. The pushID key is camel case, unlike the other keys.
        map["push_content"] = push_content
        map["page_title"] = page_title ?:""
        map["pushID"] = pushID ?:""
        DataTrackManager.newInstance().onPageViewDataTrackWithParams(
            "push_click",
            map
        )
    }

    /**
     * 加注充电红包资源位显示
     */
    fun redPacketResourceShow(pageName : String?){
        val map: MutableMap<String, Any> = HashMap()
        // The event name inflation_red_packet_resource_show differs from the function name; a null
        // page name is sent as an empty string.
        map["page_name"] = pageName ?:""
        DataTrackManager.newInstance().onPageViewDataTrackWithParams(
            "inflation_red_packet_resource_show",
            map
        )
    }
    /**
     * 首页底部——扫描弹窗
     */
    fun scanCodeDetailClick(butName : String?){
        val map: MutableMap<String, Any> = HashMap()
        // butName is stored under button_name, or as an empty string when null.
        map["button_name"] = butName ?:""
        DataTrackManager.newInstance().onPageViewDataTrackWithParams(
            "scan_code_detail_click",
            map
        )
    }
    /**
     * 首页底部—输入码—弹窗弹出——开始识别
     */
    fun inputCodeClick(type : String?,code : String?){
        val map: MutableMap<String, Any> = HashMap()
        // Only "1" and "2" are mapped, each to its fixed label. Any other value and null both give
        // an empty string, so the raw type code is never sent.
        map["type"] = if (type == "1") "充电" else if (type == "2") "洗车" else ""
        // A null code is sent as an empty string.
        map["code"] = code ?:""
        DataTrackManager.newInstance().onPageViewDataTrackWithParams(
            "input_code_click",
            map
        )
    }

    /**
     * 筛选弹窗筛选Tags
     */
    fun screeningTagsClickList(
        distance: String,
        tagId: List<String>,
        chargeType: String,
        is_save : Boolean
    ) {
        // is_save is sent as the string "1" or "0", not as a Boolean.
        var is_save_int = if (is_save) "1" else "0"
        val stringBuilder = StringBuilder()
        // tag id 以逗号拼接,去掉末尾的逗号
        val state = if (tagId.isNotEmpty()) {
            for(id in tagId){
                stringBuilder.append("$id,")
            }
            // For example, ["3","7","9"] builds "3,7,9," and becomes "3,7,9", and a single id "3"
            // becomes "3". An empty list takes the else branch and gives an empty string, so
            // substring is never called with an end index of -1.
            stringBuilder.toString().substring(0, stringBuilder.toString().length - 1)
        } else {
            ""
        }
        // The joined tag string is written to the Android log at info level on every call, under a
        // tag made of dashes.
        Log.i("----------",state)
        val map: MutableMap<String, Any> = HashMap()
        map["distance"] = distance
        map["tag_id"] = state
        map["charge_type"] = chargeType
        map["is_save"] = is_save_int
        // Shares the event name screening_tags_click with screeningTagsClick; this form adds
        // is_save and can carry several tag ids in one comma-joined value.
        DataTrackManager.newInstance().onClickDataTrackWithParams("screening_tags_click", map)
    }
    /**
     * 扫描异常-弹窗浏览
     */
    fun scanCodeFailurePopupPageView(errorType:String?,pageTitle:String?,content:String?){
        val map: MutableMap<String, Any> = HashMap()
        // All three nullable arguments fall back to an empty string.
        map["error_type"] = errorType ?:""
        map["page_title"] = pageTitle ?:""
        map["content"] = content ?:""
        DataTrackManager.newInstance().onPageViewDataTrackWithParams(
            "scan_code_failure_popup_page_view",
            map
        )
    }

    /**
     * 扫描异常—点击
     */
    fun scanCodeFailureClick(errorType : String?,pageTitle: String?,content:String?,buttonName: String?) {
        val map: MutableMap<String, Any> = HashMap()
        map["error_type"] = errorType ?:""
        map["page_title"] = pageTitle ?:""
        map["content"] = content ?:""
        map["button_name"] = buttonName ?:""
        // Sends the same three keys as scanCodeFailurePopupPageView, plus button_name, each
        // falling back to an empty string.
        DataTrackManager.newInstance().onPageViewDataTrackWithParams(
            "scan_code_failure_click",
            map
        )
    }

    /**
     * 问题反馈提交点击
     */
    fun problemsFeedbackSubmitClick(stationId : String?,type : String?,problemDescription : String?,hasPic : Boolean) {
        val map: MutableMap<String, Any> = HashMap()
        map["station_id"] = stationId ?: ""
        map["type"] = type ?: ""
        map["problem_description"] = problemDescription ?: ""
        // hasPic is sent as the Int 1 or 0 under is_photo. page_name is fixed to a string literal
        // instead of coming from the caller.
        map["is_photo"] = if(hasPic) 1 else 0
        map["page_name"] = "扫码异常反馈"
        DataTrackManager.newInstance().onPageViewDataTrackWithParams(
            "problems_feedback_submit_click",
            map
        )
    }

    /**
     * 首页自动打开故障反馈弹窗,该弹窗查看设备故障
     */
    fun problemsFeedbackPopupPageView() {
        // Sends no parameters for problems_feedback_popup_page_view.
        DataTrackManager.newInstance().onPageViewDataTrackWithParams(
            "problems_feedback_popup_page_view",
            null)
    }

    /**
     * 首页自动打开
     */
    fun problemsFeedbackPopupClick() {
        // Sends no parameters for problems_feedback_popup_click.
        DataTrackManager.newInstance().onPageViewDataTrackWithParams(
            "problems_feedback_popup_click",
            null)
    }

    /**
     * 费用政策点击
     */
    fun chargePricePolicyClick(pageName: String) {
        val map: MutableMap<String, Any> = HashMap()
        map["page_name"] = pageName
        // Sends page_name only, under charge_price_policy_click.
        DataTrackManager.newInstance().onClickDataTrackWithParams("charge_price_policy_click", map)
    }

    fun loginResultSuccess(isRegister : Boolean,isVip : Boolean,loginType : String) {
        val map: MutableMap<String, Any> = HashMap()
        // A successful login sends is_register, is_vip, login_type and is_login_success=true under
        // login_result_new, the same event name that loginResultFailed uses.
        map["is_register"] = isRegister
        map["is_vip"] = isVip
        map["login_type"] = loginType
        map["is_login_success"] = true
        DataTrackManager.newInstance().onPageViewDataTrackWithParams(
            "login_result_new",
            map
        )
    }

    fun loginResultFailed(loginType : String,falseReason : String) {
        val map: MutableMap<String, Any> = HashMap()
        map["login_type"] = loginType
        map["false_reason"] = falseReason
        // A failed login sends login_type and false_reason with is_login_success=false and no
        // register or VIP keys. Within login_result_new, this flag is what separates the two
        // outcomes.
        map["is_login_success"] = false
        DataTrackManager.newInstance().onPageViewDataTrackWithParams(
            "login_result_new",
            map
        )
    }

    fun photoShotButtonClick(action : String){
        val map: MutableMap<String, Any> = HashMap()
        // The action argument is stored under button_name.
        map["button_name"] = action
        DataTrackManager.newInstance().onPageViewDataTrackWithParams(
            "photo_shot_button_click",
            map
        )
    }
    /**
     * 欠款弹窗
     */
    fun orderStatusDialogShow(type: String){
        val map: MutableMap<String, Any> = HashMap()
        map["type"] = type
        // Sends the type under open_orders_popup_show.
        DataTrackManager.newInstance().onShowDataTrackWithParams("open_orders_popup_show",map)
    }

    /**
     * 欠款弹窗点击
     */
    fun orderStatusClick(type: String,buttonName: String){
        val map: MutableMap<String, Any> = HashMap()
        map["button_name"] = buttonName
        map["type"] = type
        // Sends button_name and type under open_orders_popup_click.
        DataTrackManager.newInstance().onShowDataTrackWithParams("open_orders_popup_click",map)
    }

    /**
     * 基地 - 地图
     */
    fun mapClick(btnName: String){
        val map: MutableMap<String, Any> = HashMap()
        map["button_name"] = btnName
        // Sends button_name under map_detail_click.
        DataTrackManager.newInstance().onClickDataTrackWithParams("map_detail_click",map)
    }

    /**
     * 余额
     */
    fun balanceShow(){
        val map: MutableMap<String, Any> = HashMap()
        // The map is created empty and passed as is, so this event sends an empty map rather than
        // null.
        DataTrackManager.newInstance().onShowDataTrackWithParams("my_balance_detail_page_view",map)
    }

    /**
     * 余额 - 点击
     */
    fun balanceClick(btnName: String){
        val map: MutableMap<String, Any> = HashMap()
        map["button_name"] = btnName
        // Sends button_name under my_balance_detail_click.
        DataTrackManager.newInstance().onClickDataTrackWithParams("my_balance_detail_click",map)
    }

    fun play(url: String,duration: Int){
        val map: MutableMap<String, Any> = HashMap()
        map["content"] = url
        map["duration"] = duration
        // The url goes under content and duration under the same name as an Int. No unit
        // conversion happens here.
        DataTrackManager.newInstance().onClickDataTrackWithParams("getting_video_play_completed_result",map)
    }

    fun oneClickLogin(){
        // Sends no parameters; null is passed through the click call.
        DataTrackManager.newInstance().onClickDataTrackWithParams("one_click_login",null)
    }

    fun loginPageClick(btnName: String){
        val map: MutableMap<String, Any> = HashMap()
        map["button_name"] = btnName
        // Sends button_name under login_page_click.
        DataTrackManager.newInstance().onClickDataTrackWithParams("login_page_click",map)
    }

    fun homeMapPageView(){
        // Sends no parameters for homemap_page_view.
        DataTrackManager.newInstance().onPageViewDataTrackWithParams("homemap_page_view",null)
    }

    /**
     * 充电详情页 - 地图
     */
    fun stationMapPageView(){
        // Sends no parameters for station_detail_route_pageview.
        DataTrackManager.newInstance().onPageViewDataTrackWithParams("station_detail_route_pageview",null)
    }

    fun stationMapClick(buttonName: String){
        val map: MutableMap<String, Any> = HashMap()
        map["button_name"] = buttonName
        // Sends button_name under station_detail_route_click.
        DataTrackManager.newInstance().onClickDataTrackWithParams("station_detail_route_click",map)
    }

    /**
     * 扫码充电一键起充到起充失败弹窗
     */
    fun scanUnFailurePopupShow(pageName: String?,sourceName: String?){
        val map: MutableMap<String, Any> = HashMap()
        map["page_name"] = pageName ?:""
        map["source_name"] = sourceName ?:""
        // Both nullable arguments fall back to an empty string, so page_name and source_name are
        // always present.
        DataTrackManager.newInstance().onClickDataTrackWithParams("scan_unfailure_popup_show", map)
    }

    /**
     * 扫码充电一键起充到起充失败弹窗点击
     */
    fun scanUnFailurePopupClick(pageName: String?,buttonName: String?){
        val map: MutableMap<String, Any> = HashMap()
        map["page_name"] = pageName ?:""
        map["button_name"] = buttonName ?:""
        // Both nullable arguments fall back to an empty string.
        DataTrackManager.newInstance().onClickDataTrackWithParams("scan_unfailure_popup_click", map)
    }

    /**
     * 扫描到多个码弹窗
     */
    fun scanMultipleCodesPopupShow(){
        // Sends no parameters for scan_multiple_codes_popup_show.
        DataTrackManager.newInstance().onPageViewDataTrackWithParams("scan_multiple_codes_popup_show", null)
    }

    /**
     * 扫描到多个码弹窗点击
     */
    fun scanMultipleCodesPopupClick(buttonName: String?){
        val map: MutableMap<String, Any> = HashMap()
        map["button_name"] = buttonName ?:""
        // A null button name is sent as an empty string.
        DataTrackManager.newInstance().onPageViewDataTrackWithParams("scan_multiple_codes_popup_click", map)
    }

    /**
     * 账单
     */
    fun billPageView(){
        // Sends no parameters for bill_page_view.
        DataTrackManager.newInstance().onPageViewDataTrackWithParams("bill_page_view", null)
    }

     /**
     * 申请退款页
     */
    fun refundReasonPageView(){
        // Sends no parameters for refund_reason_page_view.
        DataTrackManager.newInstance().onPageViewDataTrackWithParams("refund_reason_page_view", null)
    }

    /**
     * 申请退款页提交埋点
     */
    fun refundReasonSubmitClick(refundReason: String?){
        val map: MutableMap<String, Any> = HashMap()
        // A null refund reason is sent as an empty string, so the key is always present.
        map["refund_reason"] = refundReason ?:""
        DataTrackManager.newInstance().onPageViewDataTrackWithParams("refund_reason_submit_click", map)
    }
}
