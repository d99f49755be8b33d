/*
 * Drop-down filter panel that lists the options of a SearchFilterListBean, either as a four-column
 * grid or as wrapping tags, and reports the tapped option through OnFilterClickListener. Callers
 * build it with create, choose the layout with setLayoutType and then pass data with setData.
 * setData reads the type when it rebuilds the list, so the type must be set first. Each setData
 * call installs a new adapter and one-shot layout listeners that cap the list container's height
 * once the list is measured. customShowAsDropDown shows the panel below an anchor view and slides
 * its content in, and a tap on the outer area dismisses it.
 */
package com.eldaza.charge.mode.cg.charge.widget.popupwindow;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eldaza.charge.mode.cg.charge.R;
import com.eldaza.charge.mode.cg.charge.ui.bean.SearchFilterListBean;
import com.eldaza.chezhubang.base.utils.ScreenUtils;
import com.eldaza.chezhubang.base.utils.StatusBarUtils;
import com.eldaza.chezhubang.base.view.flexbox.LayoutManagerFactory;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class FilterPopupWindow extends PopupWindow implements BaseQuickAdapter.OnItemClickListener {

    @BindView(5061)
    View vParent;
    @BindView(5431)
    RecyclerView rvList;
    @BindView(4945)
    FrameLayout layoutRecyclerView;

    public final static int TYPE_DEFAULT = 0;
    public final static int TYPE_TAG = 1;

    /**
     * Defaults to the grid; it is read only when setData rebuilds the list.
     */
    private int layoutType = TYPE_DEFAULT;
    private Activity context;
    private FilterPopListAdapter mAdapter;
    private OnFilterClickListener onFilterClickListener;
    private SearchFilterListBean bean;

    public FilterPopupWindow(View contentView, Activity context) {
        super(contentView);
        this.context = context;
        ButterKnife.bind(this, contentView);
        // Full width, with height following content; the list container's height may later be
        // capped by the layout listeners.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // With outside touches enabled and a non-null background drawable, a touch outside the
        // window dismisses it; the transparent color keeps that background invisible.
        setOutsideTouchable(true);
        setFocusable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Zero turns off the window's built-in animation; the slide-in is run by hand in
        // customShowAsDropDown.
        setAnimationStyle(0);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void setOnFilterClickListener(OnFilterClickListener onFilterClickListener) {
        this.onFilterClickListener = onFilterClickListener;
    }

    @OnClick({5401})
    public void onDismiss(View v) {
        dismiss();
    }

    /**
     * bean must be non-null, since its list is read right away.
     */
    public void setData(SearchFilterListBean bean) {
        this.bean = bean;
        notifyDataSetChange();
    }

    private void notifyDataSetChange() {
        if (layoutType == TYPE_TAG) {
            rvList.setLayoutManager(LayoutManagerFactory.createDefaultFlexboxLayoutManager(context));
            // In tag mode this cap alone applies; the one-third cap below is for the grid. The
            // listener removes itself, so it runs on one layout pass only, and shrinks the
            // container only when the measured height reaches the limit.
            rvList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    rvList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int height = rvList.getMeasuredHeight();
                    // For example, with a 2000 px screen, a 60 px status bar and 502 dp equal to
                    // 1506 px at 3x density, the cap is 2000 - 60 - 1506 = 434 px.
                    int maxHeight = ScreenUtils.getScreenHeight(context) - StatusBarUtils.getStatusBarHeight()
                            - ScreenUtils.dip2px(context, 502);

                    if (height >= maxHeight) {
                        ViewGroup.LayoutParams info = layoutRecyclerView.getLayoutParams();
                        info.height = maxHeight;
                        layoutRecyclerView.setLayoutParams(info);
                    }
                }
            });
        } else {
            rvList.setLayoutManager(new GridLayoutManager(context, 4));
        }

        // For example, on an 1800 px screen the cap is 600 px. A grid measuring 900 px tall gets a
        // 600 px container, while one of 400 px is left alone.
        rvList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rvList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int height = rvList.getMeasuredHeight();
                int maxHeight = ScreenUtils.getScreenHeight(context) / 3;

                if (layoutType != TYPE_TAG && height >= maxHeight) {
                    ViewGroup.LayoutParams info = layoutRecyclerView.getLayoutParams();
                    info.height = maxHeight;
                    layoutRecyclerView.setLayoutParams(info);
                }
            }
        });

        // A fresh adapter per call, so the items and the click link always match the latest bean;
        // the adapter gets the same layout type as the layout manager chosen above.
        rvList.setAdapter(mAdapter = new FilterPopListAdapter());
        mAdapter.setOnItmClickListener(this);
        mAdapter.setLayoutType(layoutType);
        mAdapter.setNewData(bean.getList());
    }

    public static FilterPopupWindow create(Activity activity) {
        LayoutInflater mLayoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this fresh LinearLayout as root attaches the layout to it and returns the
        // LinearLayout itself, which becomes the window content.
        LinearLayout mMenuView = new LinearLayout(activity);
        View contentView = mLayoutInflater.inflate(R.layout.charge_popup_charge_filter, mMenuView);
        return new FilterPopupWindow(contentView, activity);
    }

    /**
     * 在个别android7.0手机上有问题
     */
    public void customShowAsDropDown(View view) {
        // API 24 is Android 7.0. There the window is placed at the left screen edge, with its top
        // at the anchor's on-screen y plus its height, instead of using the default drop-down
        // placement.
        if (Build.VERSION.SDK_INT == 24) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            showAtLocation(view, Gravity.NO_GRAVITY, 0, location[1] + view.getHeight());
        } else {
            showAsDropDown(view);
        }
        // Slides the content from 100 dp above into place over 200 ms.
        ObjectAnimator oa = ObjectAnimator.ofFloat(vParent, "translationY", DensityUtil.dp2px(-100), 0f);
        oa.setDuration(200);
        oa.start();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the current adapter's data, which comes from the bean's list, so the
        // cast relies on that list holding DataItem entries.
        SearchFilterListBean.DataItem item = (SearchFilterListBean.DataItem) mAdapter.getData().get(position);
        if (onFilterClickListener != null) {
            onFilterClickListener.onSingleChoose(item);
        }
    }

    /**
     * Takes effect only at the next setData call; a list already shown keeps its layout.
     */
    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public interface OnFilterClickListener {
        void onSingleChoose(SearchFilterListBean.DataItem listBean);
    }
}
