package com.eldaza.chezhubang.base.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.eldaza.chezhubang.base.R;

/**
 * View helpers.
 */
public class ViewUtils {

    /** The header that a pull-to-refresh list shows while it refreshes. */
    public static View getRefView(Activity activity) {
        TextView header = new TextView(activity);
        header.setText("正在刷新…");
        header.setGravity(Gravity.CENTER);
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        header.setPadding(0, padding, 0, padding);
        return header;
    }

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

    /** Told when the user taps a page's error view to load it again; as a click listener it hands the click on. */
    public interface OnRefreshClickListener extends View.OnClickListener {
        void onRefreshClick(View view);

        @Override
        default void onClick(View view) {
            onRefreshClick(view);
        }
    }
}
