/*
 * Shows fleet rewards in a dialog as four-column grids, each fed by a FleetRewardAdapter. The
 * first list fills the user grid. The captain section is shown and filled only when the second
 * list has entries. The combined count of both lists then picks the height of the scroll area.
 */
package com.eldaza.charge.mode.promotions.ui.fleet

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.eldaza.charge.mode.promotions.R

/**
 *用户车队奖励和大机派单车队奖励
 */
class FleetRewardDialog(
    context: Context,
    private val userFleetRewardList: List<FleetRewardBean.ResultBean.NotaptainirtualFleetWeekAwardDetailDtosBean>?,
    private val captainFleetRewardList: List<FleetRewardBean.ResultBean.NotaptainirtualFleetWeekAwardDetailDtosBean>?
) : Dialog(context, R.style.BaseDefaultMsgDialogTheme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.prt_dialog_fleet_reward)
        findViewById<RecyclerView>(R.id.rv_user_fleet_reward).apply {
            layoutManager = GridLayoutManager(context, 4)
            // A null user list leaves this grid without an adapter, so it draws nothing.
            adapter = userFleetRewardList?.let {
                FleetRewardAdapter(it)
            }
        }
        findViewById<View>(R.id.iv_fleet_reward_close)
            .setOnClickListener {
                //关闭奖品列表
                try {
                    dismiss()
                } catch (e: Exception) {
                }
            }
        if (!captainFleetRewardList.isNullOrEmpty()) {
            findViewById<View>(R.id.rl_captain_reward).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rv_copter_fleet_reward).apply {
                layoutManager = GridLayoutManager(context, 4)
                adapter = FleetRewardAdapter(captainFleetRewardList)
            }
        }
        // Null lists count as zero; for example, 3 user rewards and a null captain list give 3.
        val rewardCount = (userFleetRewardList?.size ?: 0) +
                (captainFleetRewardList?.size ?: 0)
        // Up to four rewards with no captain rewards fit one row and get 90dp, as with 3+0. Above
        // eight, as with 6+3=9, the area gets 220dp. Counts of 5 to 8, or up to 4 with captain
        // rewards such as 2+2, keep the layout's own height.
        if (rewardCount <= 4 && captainFleetRewardList?.size ?: 0 == 0) {
            findViewById<NestedScrollView>(R.id.sv_fleet_reward_content).apply {
                layoutParams = layoutParams.apply {
                    height = SizeUtils.dp2px(90f)
                }
            }
        }else if (rewardCount > 8) {
            findViewById<NestedScrollView>(R.id.sv_fleet_reward_content).apply {
                layoutParams = layoutParams.apply {
                    height = SizeUtils.dp2px(220f)
                }
            }
        }
    }
}
