package com.eldaza.chezhubang.base.utils;

import android.view.View;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.eldaza.chezhubang.base.R;

/** View helpers shared by the list screens. */
public class ViewUtils {

    /** The footer of a paged list: loading, failed, no more. */
    public static LoadMoreView getLoadMoreView() {
        return new LoadMoreView() {
            @Override
            public int getLayoutId() {
                return R.layout.base_load_more_view;
            }

            @Override
            protected int getLoadingViewId() {
                return R.id.base_load_more_loading;
            }

            @Override
            protected int getLoadFailViewId() {
                return R.id.base_load_more_fail;
            }

            @Override
            protected int getLoadEndViewId() {
                return R.id.base_load_more_end;
            }
        };
    }

    /** Told when the user taps a page's error view to load it again. */
    public interface OnRefreshClickListener {
        void onRefreshClick(View view);
    }
}
