/*
 * Shows a refreshable list of life-service groups beneath a banner header that is added only when
 * ad data first arrives. A presenter fetches the service data and the ad data, and its callbacks
 * loadDataSuc and loadAdSuc turn the results into list rows and banner pages. Loading starts with
 * the first visible load, again on each return to visibility and again on pull-to-refresh, and
 * each of these requests both the list and the ad position. Taps on list items, hot images and
 * banner pages all go through adJump, which picks a native route or the in-app web page by URL
 * scheme.
 */
package com.eldaza.charge.mode.promotions.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.bumptech.glide.Glide;
import com.eldaza.charge.mode.promotions.R;
import com.eldaza.charge.mode.promotions.R2;
import com.eldaza.charge.mode.promotions.activity.BaseWebActivity;
import com.eldaza.charge.mode.promotions.adapter.LifeDataAdapter;
import com.eldaza.charge.mode.promotions.bean.AdInfoEntity;
import com.eldaza.charge.mode.promotions.bean.LifeDataEntity;
import com.eldaza.charge.mode.promotions.bean.LifeServiceEntity;
import com.eldaza.charge.mode.promotions.common.RepositoryProvider;
import com.eldaza.charge.mode.promotions.contract.LifeServiceContract;
import com.eldaza.charge.mode.promotions.presenter.LifeServicePresenter;
import com.eldaza.chezhubang.base.base.BaseFragment;
import com.eldaza.chezhubang.base.util.SchemeUtil;
import com.eldaza.chezhubang.base.utils.ViewUtils;
import com.eldaza.chezhubang.base.widget.LoadFrameLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 车后生活
 *
 */
@NBSInstrumented
public class CarLifeFragment extends BaseFragment<LifeServiceContract.Presenter> implements LifeServiceContract.View,
        EasyRefreshLayout.EasyEvent {

    @BindView(R2.id.loadFrameLayout)
    LoadFrameLayout mLoadFrameLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.easyRefresh)
    EasyRefreshLayout mEasyRefLayout;

    Banner<AdInfoEntity.ResultBean, BannerImageAdapter<AdInfoEntity.ResultBean>> bnBanner;
    ImageView ivHotLeft;
    ImageView ivHotRight;
    private LifeDataAdapter mAdapter;
    private List<LifeDataEntity> lifeDataList;

    private List<AdInfoEntity.ResultBean> hotList;

    private boolean currentPageShow;
    /**
     * 获取CarLifeFragment类新实例
     *
     * @return CarLifeFragment类新实例
     */
    public static CarLifeFragment newInstance() {
        return new CarLifeFragment();
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.prt_fragment_car_life;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // The adapter is built on this list, and loadDataSuc refills it in place before handing it
        // back.
        lifeDataList = new ArrayList<>();
        new LifeServicePresenter(getActivity(), this, RepositoryProvider.providerPromotionsRepository());
        // Item taps whose URL is null or empty are dropped; every other tap goes through adJump.
        mAdapter = new LifeDataAdapter(R.layout.prt_item_life, lifeDataList) {
            @Override
            public void onClickItem(String url, String content) {
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                CarLifeFragment.this.adJump(url);
            }
        };
        mEasyRefLayout.addEasyEvent(this);
        // Only pull-to-refresh is used, so onLoadMore has nothing to do.
        mEasyRefLayout.setEnableLoadMore(false);
        mEasyRefLayout.setRefreshHeadView(ViewUtils.getRefView(getActivity()));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    public void loadDataOnce() {
        super.loadDataOnce();
        currentPageShow = true;
        // Only this first load passes true; onVisible and onRefreshing pass false.
        mPresenter.loadData(true);
        location();
    }

    public void initHeader() {
        // Runs only on the first matching ad response, because loadAdSuc checks the header count,
        // so later refreshes reuse this header instead of stacking new ones.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.prt_fragment_car_header, null);
        mAdapter.setHeaderView(headerView);

        bnBanner = headerView.findViewById(R.id.bn_banner);
        ivHotLeft = headerView.findViewById(R.id.iv_hot_left);
        ivHotRight = headerView.findViewById(R.id.iv_hot_right);
        ivHotLeft.setOnClickListener(view -> {
            NBSActionInstrumentation.onClickEventEnter(view);
            if (hotList != null && hotList.get(0) != null && hotList.get(0).getLink() != null) {
                adJump(hotList.get(0).getLink());
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        ivHotRight.setOnClickListener(view -> {
            NBSActionInstrumentation.onClickEventEnter(view);
            // The size check keeps index 1 in range when the list holds a single entry.
            if (hotList != null && hotList.size() > 1 && hotList.get(1) != null && hotList.get(1).getLink() != null) {
                adJump(hotList.get(1).getLink());
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Scrolls back to the top so the newly added header is in view.
        mRecyclerView.scrollToPosition(0);
    }

    public void location() {
        // Requests the ad position code that loadAdSuc accepts; responses for any other code are
        // ignored there.
        mPresenter.loadAd("1020801", "0", "");
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        currentPageShow = true;
        mPresenter.loadData(false);
        location();
    }

    @Override
    protected void onInVisible() {
        super.onInVisible();
        // Only the visibility flag changes here; no request is made.
        currentPageShow = false;
    }
    @Override
    public void loadDataSuc(LifeServiceEntity lifeServiceRetData) {
        // The list is emptied first, so a null response leaves no entries behind. The adapter is
        // notified of the empty list in that case.
        lifeDataList.clear();
        if (lifeServiceRetData == null || lifeServiceRetData.getResult() == null) {
            mAdapter.notifyDataSetChanged();
            return;
        }
        for (int i = 0; i < lifeServiceRetData.getResult().size(); i++) {
            LifeDataEntity lifeDataEntity = new LifeDataEntity();
            List<LifeDataEntity.DataResult> dataResultList = new ArrayList<LifeDataEntity.DataResult>();
            // The group's label comes from its first entry's type: 1, 2 and 3 pick the after-car,
            // finance and other service labels, and any other type leaves the name unset. For
            // example, groups [[a(type 2), b], [c(type 1)]] yield a 金融服务 group holding a and b,
            // then a 车后服务 group holding c.
            switch (lifeServiceRetData.getResult().get(i).get(0).getType()) {
                case 1:
                    lifeDataEntity.setTypeName("车后服务");
                    break;
                case 2:
                    lifeDataEntity.setTypeName("金融服务");
                    break;
                case 3:
                    lifeDataEntity.setTypeName("其他服务");
                    break;
            }
            // Each source entry is copied into the adapter's row type, field by field: title, jump
            // URL and resource URL.
            for (LifeServiceEntity.ResultBean result : lifeServiceRetData.getResult().get(i)) {
                LifeDataEntity.DataResult dataResult = new LifeDataEntity.DataResult();
                dataResult.setTitle(result.getTitle());
                dataResult.setJumpUrl(result.getJumpUrl());
                dataResult.setResourceUrl(result.getResourceUrl());
                dataResultList.add(dataResult);
            }
            lifeDataEntity.setResult(dataResultList);
            lifeDataList.add(lifeDataEntity);
        }
        mAdapter.setNewData(lifeDataList);
    }

    @Override
    public void loadAdSuc(AdInfoEntity adInfoShellRetData, String adPositionCode) {
        // Responses with no result, or with any other position code, leave the header and banner
        // untouched.
        if (adInfoShellRetData.getResult() != null && adPositionCode.equals("1020801")) {
            // A header count of 0 marks the first matching response, so the header is inflated and
            // bnBanner is looked up before showBannerView uses it.
            if ( mAdapter.getHeaderLayoutCount() == 0 ) {
                initHeader();
            }
            showBannerView(adInfoShellRetData.getResult());
        }
    }

    public void showBannerView(List<AdInfoEntity.ResultBean> result) {
        List<String> dataList = new ArrayList<>();
        for (AdInfoEntity.ResultBean resultBean : result) {
            dataList.add(resultBean.getBannerImgUrl());
        }

        // Each page loads its image URL with Glide, and every ad response installs a new adapter
        // over the previous one.
        bnBanner.setAdapter(new BannerImageAdapter<AdInfoEntity.ResultBean>(result) {
            @Override
            public void onBindView(BannerImageHolder holder, AdInfoEntity.ResultBean resultBean, int position, int size) {
                Glide.with(CarLifeFragment.this.getContext())
                        .load(resultBean.getBannerImgUrl()).into(holder.imageView);
            }
        }).setIndicator(new CircleIndicator(getContext()));

        // The listener indexes the same result list the adapter was built from, so a page's
        // position maps to its entry; pages with an empty link do nothing.
        bnBanner.setOnBannerListener((data, position) -> {
            if (TextUtils.isEmpty(result.get(position).getLink())) {
                return;
            }
            adJump(result.get(position).getLink());
        });

        bnBanner.start();
    }

    /**
     * Opens native schemes directly and http links in the web page.
     *
     * @param url
     */
    public void adJump(String url) {
        // The native check runs first, so a URL matching both checks opens as a native route; a
        // URL matching neither is ignored.
        if (SchemeUtil.INSTANCE.isNativeScheme(url)) {
            SchemeUtil.INSTANCE.startUri(requireActivity(), url);
        } else if (SchemeUtil.INSTANCE.isHttpScheme(url)) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            intentJump(BaseWebActivity.class, bundle);
        }
    }


    @Override
    public void onRefreshing() {
        // The refresh header closes at once rather than when data arrives, and the reload then
        // runs the same way as a return to visibility.
        mEasyRefLayout.refreshComplete();
        mPresenter.loadData(false);
        location();
    }

    @Override
    public void onLoadMore() {

    }
}
