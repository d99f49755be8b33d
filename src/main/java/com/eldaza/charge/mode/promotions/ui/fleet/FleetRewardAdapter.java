package com.eldaza.charge.mode.promotions.ui.fleet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.eldaza.charge.mode.promotions.R;

import java.util.List;

/**
 * One cell per fleet reward: its picture and name.
 */
public class FleetRewardAdapter extends RecyclerView.Adapter<FleetRewardAdapter.Holder> {

    private final List<FleetRewardBean.ResultBean.NotaptainirtualFleetWeekAwardDetailDtosBean> rewards;

    public FleetRewardAdapter(List<FleetRewardBean.ResultBean.NotaptainirtualFleetWeekAwardDetailDtosBean> rewards) {
        this.rewards = rewards;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.prt_item_fleet_reward, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        FleetRewardBean.ResultBean.NotaptainirtualFleetWeekAwardDetailDtosBean reward = rewards.get(position);
        holder.name.setText(reward.getAwardName());
        if (reward.getAwardImg() != null) {
            Glide.with(holder.itemView.getContext()).load(reward.getAwardImg()).into(holder.image);
        }
    }

    @Override
    public int getItemCount() {
        return rewards.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_fleet_reward);
            name = view.findViewById(R.id.tv_fleet_reward_name);
        }
    }
}
