package com.eldaza.charge.mode.promotions.adapter;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.charge.mode.promotions.R;
import com.eldaza.charge.mode.promotions.bean.LifeDataEntity;

import java.util.List;

/**
 * The car-life list: an optional header view, then one item (layoutResId) per section with its
 * name and one row per entry. A tap on an entry calls onClickItem(jumpUrl, title).
 */
public class LifeDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 1, TYPE_SECTION = 2;

    private final int layoutResId;
    private List<LifeDataEntity> data;
    private View headerView;

    public LifeDataAdapter(int layoutResId, List<LifeDataEntity> data) {
        this.layoutResId = layoutResId;
        this.data = data;
    }

    public void onClickItem(String url, String content) {
    }

    public void setHeaderView(View header) {
        headerView = header;
        notifyDataSetChanged();
    }

    public int getHeaderLayoutCount() {
        return headerView == null ? 0 : 1;
    }

    public void setNewData(List<LifeDataEntity> newData) {
        data = newData;
        notifyDataSetChanged();
    }

    public List<LifeDataEntity> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + (data == null ? 0 : data.size());
    }

    @Override
    public int getItemViewType(int position) {
        return position < getHeaderLayoutCount() ? TYPE_HEADER : TYPE_SECTION;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_HEADER) {
            view = headerView;
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) return;
        LifeDataEntity section = data.get(position - getHeaderLayoutCount());
        ((TextView) holder.itemView.findViewById(R.id.tv_type_name)).setText(section.getTypeName());
        LinearLayout items = holder.itemView.findViewById(R.id.ll_life_items);
        items.removeAllViews();
        if (section.getResult() == null) return;
        int padding = (int) (10 * holder.itemView.getResources().getDisplayMetrics().density);
        for (LifeDataEntity.DataResult entry : section.getResult()) {
            TextView row = new TextView(holder.itemView.getContext());
            row.setText(entry.getTitle());
            row.setTextColor(0xFF333333);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(0, padding, 0, padding);
            row.setOnClickListener(v -> onClickItem(entry.getJumpUrl(), entry.getTitle()));
            items.addView(row);
        }
    }
}
