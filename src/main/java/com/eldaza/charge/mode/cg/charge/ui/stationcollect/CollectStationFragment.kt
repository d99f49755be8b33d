/*
 * Lists the user's collected charging stations in a paged pull-to-refresh list, split into two
 * charge types by a radio group. Type changes, refresh, load-more and each onResume set pageIndex
 * and listType, then loadData asks the presenter, which answers through showCollectStationData.
 * Row taps open a station detail route or a navigation dialog, each followed by a tracking call.
 */
package com.eldaza.charge.mode.cg.charge.ui.stationcollect

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.maps.model.LatLng
import com.eldaza.charge.mode.cg.charge.R
import com.eldaza.charge.mode.cg.charge.databinding.ChargeFragmentCollectStationBinding
import com.eldaza.charge.mode.cg.charge.repository.RepositoryProvider
import com.eldaza.charge.mode.cg.charge.router.ComponentService
import com.eldaza.charge.mode.cg.charge.ui.chargelist.ChargeListAdapter
import com.eldaza.charge.mode.cg.charge.ui.model.bean.ChargeStationListResult
import com.eldaza.chezhubang.base.base.TabState
import com.eldaza.chezhubang.base.base.core.BaseAppFragment
import com.eldaza.chezhubang.base.datatrack.TrackManager
import com.eldaza.chezhubang.base.utils.NavigationDialogHelper
import com.zenrilix.android.service.map.LocationService
import com.sankuai.waimai.router.Router
import com.sankuai.waimai.router.core.UriRequest

class CollectStationFragment : BaseAppFragment<CollectStationContract.Presenter>(), CollectStationContract.View {

    /**
     * Page number sent to the presenter, starting at 1. Tab changes, refresh and onResume reset it
     * to 1, and load-more raises it by one. showCollectStationData reads it to choose between
     * replacing and appending data.
     */
    private var pageIndex: Int = 1
    private lateinit var mBindView: ChargeFragmentCollectStationBinding
    private val collectStationAdapter: ChargeListAdapter by lazy {
        ChargeListAdapter(1).apply {
            setOnItemChildClickListener { _, view, position ->
                // Stations in any other status only show their status message
                if (data[position].stationStatus == 50) {
                    when (view.id) {
                        R.id.charge_item_station_card_root -> {
                            // A null row or blank stationCode counts as bad data, so a toast is
                            // shown instead of opening or tracking anything.
                            val item = getItem(position) as ChargeStationListResult.ResultBean.ChargeStationInfoListBean?
                            val stationCode = item?.stationCode ?: ""
                            if (stationCode.isEmpty()) {
                                showToast("当前充电站信息有误，请稍后再试")
                                return@setOnItemChildClickListener
                            }
                            // Station detail opens through the router with stationCode as the
                            // stationId query parameter. The tracking call below runs only after
                            // this, so a blank code is neither opened nor tracked.
                            Router.startUri(
                                UriRequest(
                                    requireContext(),
                                    "fleetingpower://dynamic-business/StationDetail?pageType=StationDetailPage&stationId=$stationCode"
                                )
                            )
                            val temp = getItem(position) as ChargeStationListResult.ResultBean.ChargeStationInfoListBean?
                            TrackManager.stationClick(
                                "收藏页", temp?.stationCode ?: "",
                                temp?.czbStationName ?: "", "", temp?.operatorName
                                    ?: "", temp?.operatorId ?: "", temp?.distance
                                    ?: "", position
                            )
                        }
                        R.id.ll_distance -> {
                            val item = getItem(position) as ChargeStationListResult.ResultBean.ChargeStationInfoListBean?
                            if (item != null) {
                                // The route starts at LocationService's current location and ends
                                // at the station's own coordinates. All four values go to the
                                // dialog as strings.
                                val start =
                                    LatLng(LocationService.getLocation().latitude, LocationService.getLocation().longitude)
                                val end = LatLng(item.stationLat.toDouble(), item.stationLng.toDouble())
                                NavigationDialogHelper().showNavigationDialog(
                                    requireContext(),
                                    start.latitude.toString(),
                                    start.longitude.toString(),
                                    end.latitude.toString(),
                                    end.longitude.toString(),
                                    "收藏",
                                    item.stationName
                                )
                                TrackManager.systemNavigationClick("收藏")
                            } else {
                                showToast("当前充电站信息有误，请稍后再试")
                                return@setOnItemChildClickListener
                            }
                        }
                    }
                } else {
                    showToast(data[position].statusExcMsg)
                }
            }
        }
    }

    /**
     * Charge type sent to the presenter: "1" for the rb_fast option and "2" for rb_slow. It is
     * kept in step with the value passed to the adapter's setChargeType.
     */
    private var listType = "1"

    override fun configView() {
        mBindView.rvCollectStation.apply {
            adapter = collectStationAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        collectStationAdapter.setChargeType(1)
        // Any type change restarts at page 1, so the next result replaces the data rather than
        // appending. An id other than the two buttons still reloads with the previous listType.
        mBindView.rgType.setOnCheckedChangeListener { group, position ->
            pageIndex = 1
            when (position) {
                R.id.rb_fast -> {
                    collectStationAdapter.setChargeType(1)
                    listType = "1"
                }
                R.id.rb_slow -> {
                    collectStationAdapter.setChargeType(2)
                    listType = "2"
                }
            }
            loadData()
        }
        // Footers are removed and load-more is re-enabled because a short earlier page may have
        // disabled it in showCollectStationData.
        mBindView.srlCollectStation.setOnRefreshListener {
            pageIndex = 1
            collectStationAdapter.removeAllFooterView()
            mBindView.srlCollectStation.setEnableLoadMore(true)
            loadData()
        }
        mBindView.srlCollectStation.setOnLoadMoreListener {
            // The page is advanced before the request, so showCollectStationData sees pageIndex
            // above 1 and appends.
            pageIndex += 1
            loadData()
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads page 1 with the current listType.
        pageIndex = 1
        loadData()
    }

    private fun loadData() {
        mPresenter?.loadCollectStationData(listType, pageIndex.toString())
    }

    override fun setContentView(): View {
        val contentView = View.inflate(mContext, R.layout.charge_fragment_collect_station, null)
        // configView and showCollectStationData both read mBindView, so this binding must be set
        // first. Reading the lateinit field earlier throws.
        mBindView = DataBindingUtil.bind(contentView)!!
        return contentView
    }

    override fun initData() {
        // The presenter is created with this view and the charge repository. The instance is not
        // kept here.
        CollectStationPresenter(this, RepositoryProvider.providerChargeRepository())
    }

    /**
     * For example, on page 1 a null or empty list shows the empty layout, and tapping it switches
     * the main tab to home. On page 2 an empty list keeps the list visible and its data unchanged.
     * A page of 7 items disables load-more because 7 < 10.
     */
    override fun showCollectStationData(list: List<ChargeStationListResult.ResultBean.ChargeStationInfoListBean>?) {
        if (pageIndex != 1) {
            setEmptyView(false)
        } else {
            if (list != null && list.isNotEmpty()) {
                setEmptyView(false)
            } else {
                setEmptyView(true)
                mBindView.layoutEmpty.setOnClickListener {
                    ComponentService.providerMainCaller(requireContext())
                        .changeMainTab(TabState.TAB_HOME.state.toString())
                        .subscribe()
                }
            }
        }
        if (list != null && list.isNotEmpty()) {
            if (pageIndex == 1) {
                collectStationAdapter.setNewData(list)
            } else {
                collectStationAdapter.addData(list)
            }
            collectStationAdapter.loadMoreEnd()
            if (list.size < 10) {
                mBindView.srlCollectStation.setEnableLoadMore(false)
            } else {
                mBindView.srlCollectStation.setEnableLoadMore(true)
            }
        }
        // Both indicators are finished on every call, including an empty list, so whichever
        // gesture started the load stops spinning.
        mBindView.srlCollectStation.finishRefresh()
        mBindView.srlCollectStation.finishLoadMore()
        collectStationAdapter.loadMoreComplete()
    }

    /**
     * After each call exactly one of the empty layout and the refresh layout is visible.
     */
    private fun setEmptyView(isEmpty: Boolean) {
        if (isEmpty) {
            showEmptyView()
        } else {
            showNotEmptyView()
        }
    }

    private fun showEmptyView() {
        gone(mBindView.srlCollectStation)
        visible(mBindView.layoutEmpty)
    }

    private fun showNotEmptyView() {
        gone(mBindView.layoutEmpty)
        visible(mBindView.srlCollectStation)
    }
}
