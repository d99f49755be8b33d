package com.eldaza.charge.mode.route.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.charge.mode.route.R;
import com.eldaza.charge.mode.route.bean.SaveRouteEntity;
import com.eldaza.charge.mode.route.common.RepositoryProvider;
import com.eldaza.charge.mode.route.contract.SaveRouteContract;
import com.eldaza.charge.mode.route.presenter.SaveRoutePresenter;
import com.eldaza.chezhubang.base.base.BaseAct;

import java.util.List;

/**
 * The saved routes (the view of SaveRoutePresenter): a route opens on the route screen with its
 * saved id; "删除" removes it and the list loads again.
 */
public class SaveRouteActivity extends BaseAct<SaveRouteContract.Presenter> implements SaveRouteContract.View {

    private BaseQuickAdapter<SaveRouteEntity.ResultBean, BaseViewHolder> adapter;
    private TextView tvEmpty;

    @Override
    protected void getIntentFromIntent() {
    }

    @Override
    protected void getIntentFromScheme() {
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.map_activity_save_route;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        new SaveRoutePresenter(this, RepositoryProvider.providerMessageRepository());
        tvEmpty = findViewById(R.id.tv_empty);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<SaveRouteEntity.ResultBean, BaseViewHolder>(R.layout.map_item_save_route, null) {
            @Override
            protected void convert(BaseViewHolder helper, SaveRouteEntity.ResultBean item) {
                helper.setText(R.id.tv_start_name, "起点：" + item.getStartTitle())
                        .setText(R.id.tv_end_name, "终点：" + item.getEndTitle());
                helper.getView(R.id.tv_delete).setOnClickListener(v -> mPresenter.routeEditData(item.getId()));
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> openRoute(adapter.getItem(position)));
        recyclerView.setAdapter(adapter);
        mPresenter.loadRouteData();
    }

    /** The route screen reads the ends and the saved id from its extras. */
    private void openRoute(SaveRouteEntity.ResultBean route) {
        Bundle bundle = new Bundle();
        bundle.putDouble("startLng", route.getStartLng());
        bundle.putDouble("startLat", route.getStartLat());
        bundle.putDouble("endLng", route.getEndLng());
        bundle.putDouble("endLat", route.getEndLat());
        bundle.putString("startName", route.getStartTitle());
        bundle.putString("endName", route.getEndTitle());
        bundle.putString("startAddress", route.getStartTitle());
        bundle.putString("endAddress", route.getEndTitle());
        bundle.putString("savedRoutePathId", route.getId());
        intentJump(MapRouteActivity.class, bundle);
    }

    @Override
    public void loadDataSuc(List<SaveRouteEntity.ResultBean> routes) {
        adapter.setNewData(routes);
        tvEmpty.setVisibility(routes == null || routes.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void editRouteSuc(boolean removed) {
        if (removed) {
            mPresenter.loadRouteData();
        } else {
            showToast("删除失败");
        }
    }
}
