/*
 * A bottom card that shows one charge station's details over a map and slides in and out of the
 * parent passed to its constructor. The constructor inflates and binds the layout, adds the card
 * to that parent and, once the parent is laid out, stores the parent's height and moves the card
 * just below the parent's bottom edge. Callers store a station with setMapChargeStationInfo and
 * then call show() or showRoute(); both fill the views through notifyDataSetChange, measure the
 * card and move it up. hide() and hideRoute() move it back to parentHeight. The state field
 * records shown, hidden or animating, and both hide paths act only from STATE_SHOW.
 */
package com.eldaza.charge.mode.common.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.model.LatLng;
import com.eldaza.charge.mode.common.R;
import com.eldaza.charge.mode.common.R2;
import com.eldaza.charge.mode.common.adapter.ChargeMapNewTagsAdapter;
import com.eldaza.charge.mode.common.bean.ChargeStationCardResult;
import com.eldaza.charge.mode.common.bean.MapChargeStationInfo;
import com.eldaza.chezhubang.base.datatrack.TrackManager;
import com.eldaza.chezhubang.base.utils.GlideUtils;
import com.eldaza.chezhubang.base.utils.NavigationDialogHelper;
import com.eldaza.chezhubang.base.utils.ScreenUtils;
import com.eldaza.chezhubang.base.utils.ValueUtils;
import com.eldaza.chezhubang.base.utils.toast.ToastBuilder;
import com.eldaza.chezhubang.base.view.flexbox.LayoutManagerFactory;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.zenrilix.android.service.map.LocationService;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses the lint check on non-constant resource ids; the view bindings below use R2 ids.
 */
@SuppressLint("NonConstantResourceId")
public class ChargeStationCardView extends RelativeLayout
{

	/**
	 * Values held by state: STATE_HIDE at start and after hiding, STATE_SHOW after the show
	 * animation ends or after showRoute, and STATE_ANIMING on every animation frame.
	 */
	private static final int STATE_SHOW = 1;
	private static final int STATE_HIDE = 2;
	private static final int STATE_ANIMING = 3;


	/**
	 * Used for colors, strings, image loading and dp-to-pixel conversion.
	 */
	private final Context context;
	/**
	 * Root of the inflated layout, which the constructor binds and then adds as this card's child.
	 */
	private View inflate;
	@BindView(R2.id.rl_park)
	RelativeLayout rlPark;
	@BindView(R2.id.tv_station_name)
	TextView tvStationName;
	@BindView(R2.id.tv_station_brand_time)
	TextView tvStationBrandTime;
	@BindView(R2.id.tv_address)
	TextView tvAddress;
	@BindView(R2.id.tv_park)
	TextView tvPark;
	@BindView(R2.id.tv_park_logo)
	ImageView tvParkLogo;
	@BindView(R2.id.tv_park_tag_name)
	TextView tvParkTagName;
	@BindView(R2.id.tv_distance)
	TextView tvDistance;
	@BindView(R2.id.ll_quick)
	LinearLayout llQuick;
	@BindView(R2.id.tv_quick_count)
	TextView tvQuickCount;
	@BindView(R2.id.tv_quick_left)
	TextView tvQuickLeft;
	@BindView(R2.id.tv_quick_xian)
	TextView tvQuickXian;
	@BindView(R2.id.ll_slow)
	LinearLayout llSlow;
	@BindView(R2.id.tv_slow_count)
	TextView tvSlowCount;
	@BindView(R2.id.tv_slow_left)
	TextView tvSlowLeft;
	@BindView(R2.id.tv_slow_xian)
	TextView tvSlowXian;
	@BindView(R2.id.ll_error)
	LinearLayout llError;
	@BindView(R2.id.tv_error)
	TextView tvError;
	@BindView(R2.id.ll_distance)
	LinearLayout llDistance;
	@BindView(R2.id.tv_kd_price)
	TextView tvKdPrice;
	@BindView(R2.id.tv_price_tag_name)
	RoundTextView tvPriceTagName;
	@BindView(R2.id.iv_station_price_tag_two)
	ImageView ivStationPriceTagTwo;
	@BindView(R2.id.layout_station_price_tag_one)
	LinearLayout layoutStationPriceTagOne;
	@BindView(R2.id.status_TV)
	TextView statusTV;
	@BindView(R2.id.status_IV)
	ImageView statusIV;
	@BindView(R2.id.coverRL)
	RelativeLayout coverRL;

	@BindView(R2.id.layout_station_time_tag)
	FrameLayout layoutStationTimeTag;

	@BindView(R2.id.layout_price)
	LinearLayout layoutPrice;
	@BindView(R2.id.layout_root)
	RoundRelativeLayout roundRelativeLayout;
	@BindView(R2.id.rvLabers)
	RecyclerView rvLabers;
	@BindView(R2.id.ivVipPriceLogo)
	ImageView ivVipPriceLogo;
	@BindView(R2.id.layout_notice)
	LinearLayout layoutNotice;
	@BindView(R2.id.tv_notice)
	TextView tvNotice;

	@BindView(R2.id.tv_discount)
	TextView tvDiscount;
	@BindView(R2.id.fl_discount)
	LinearLayout flDiscount;

	@BindView(R2.id.tv_vip_strategy_price)
	TextView tvVipStrategyPrice;
	@BindView(R2.id.fl_vip_strategy_price)
	FrameLayout flVipStrategyPrice;

	@BindView(R2.id.tvCouponPrice)
	TextView tvCouponPrice;
	@BindView(R2.id.llCouponPrice)
	LinearLayout llCouponPrice;

	/**
	 * Compared with "1" and "2" in notifyDataSetChange to choose the price row's bottom margin.
	 */
	private String caseValue = "0";

	@BindView(R2.id.ivStar)
	ImageView ivStar;
	@BindView(R2.id.ivVr)
	ImageView ivVr;


	/**
	 * Station being shown, null until setMapChargeStationInfo is called; show, showRoute and
	 * changeCardBottom do nothing while it is null.
	 */
	private MapChargeStationInfo bean;

	/**
	 * Created once in the constructor with an empty list; notifyDataSetChange replaces its data on
	 * each refresh.
	 */
	private final ChargeMapNewTagsAdapter mLabsListAdapter; //充电站标签列表

	public ChargeStationCardView(Context context, ViewGroup viewGroup)
	{
		super(context);
		// The layout is inflated without a parent, bound against its own root, and only then added
		// as a child.
		inflate = View.inflate(context, R.layout.common_dialog_charge_station_card_new_01, null);
		ButterKnife.bind(this, inflate);
		addView(inflate);
		this.context = context;
		rvLabers.setLayoutManager(LayoutManagerFactory.createDefaultFlexboxLayoutManager(context, 1));
		mLabsListAdapter = new ChargeMapNewTagsAdapter(new ArrayList<>());
		rvLabers.setAdapter(mLabsListAdapter);
		// Runs after a layout pass so that getHeight() returns the parent's real height.
		// Translating by that full height puts the card's top at the parent's bottom, out of view.
		post(() -> {
			parentHeight = viewGroup.getHeight();
			setTranslationY(parentHeight);
		});
		setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The click reaches the listener and is tracked only when both a listener and a
				// station are set.
				if (onCardClickListener != null)
				{
					if (bean != null)
					{
						onCardClickListener.onCardClick(bean);
						TrackManager.INSTANCE.stationClick("路径规划", bean.getStationId(), bean.getName(), "", bean.getCzbOperatorName(), bean.getOperatorId(), bean.getRange(), 0);
					}
				}
			}
		});
		View llNav = findViewById(R.id.ll_distance);
		llNav.setOnClickListener(view -> {
			int status = bean.getStationStatus();
			LatLng endLatLng;
			// 50 is the one status for which notifyDataSetChange hides the status cover; only then
			// is navigation started from the current location to the station. Any other status
			// shows the station's status message as a toast, if it has one.
			if (status == 50)
			{
				if (bean != null && bean.getLatLng() != null)
				{
					endLatLng = new LatLng(bean.getLatLng().latitude, bean.getLatLng().longitude);
					startNavigation(new LatLng(LocationService.getLocation().getLatitude(), LocationService.getLocation().getLongitude()), endLatLng);
				}
			} else
			{
				if (!TextUtils.isEmpty(bean.getStatusExcMsg()))
				{
					new ToastBuilder(context).setTitle(bean.getStatusExcMsg()).show();
				}
			}
		});
		// The card joins the parent last, after its views and listeners are ready.
		viewGroup.addView(this);
	}


	public void setOnCardClickListener(OnCardClickListener onCardClickListener)
	{
		this.onCardClickListener = onCardClickListener;
	}

	/**
	 * Receives every frame of the show and hide animations through AnimatorUpdateListenerWrapper.
	 */
	public void setAnimatorUpdateListener(ValueAnimator.AnimatorUpdateListener animatorUpdateListener)
	{
		this.animatorUpdateListener = animatorUpdateListener;
	}


	public void setMapChargeStationInfo(MapChargeStationInfo bean)
	{
		// Only stores the station; the views change on the next notifyDataSetChange, show or
		// showRoute.
		this.bean = bean;
	}

	private void startNavigation(LatLng start, LatLng end)
	{
		// Coordinates go to the dialog as strings, with the station name as the destination label.
		NavigationDialogHelper navigationDialogHelper = new NavigationDialogHelper();
		navigationDialogHelper.showNavigationDialog(getContext(), String.valueOf(start.latitude), String.valueOf(start.longitude), String.valueOf(end.latitude), String.valueOf(end.longitude), "路线收藏地图页", bean.getName());
		TrackManager.INSTANCE.systemNavigationClick("路线收藏地图页");
	}

	public void notifyDataSetChange()
	{
		// Requires bean to be set. Most rows set their visibility in both branches, so a reused
		// card does not keep the previous station's rows.
		int status = bean.getStationStatus();
		// For status 50 the cover is hidden; any other status shows the overlay with the status
		// image and name.
		if (status == 50)
		{

			coverRL.setVisibility(GONE);
		} else
		{
			coverRL.setVisibility(VISIBLE);
			GlideUtils.loadImage(context, statusIV, bean.getStationExcImg());
			statusTV.setText(bean.getStationStatusName());
		}

		if (TextUtils.isEmpty(bean.stationLevelImgNew))
		{
			ivStar.setVisibility(GONE);
		} else
		{
			ivStar.setVisibility(VISIBLE);
			GlideUtils.loadImage(context, ivStar, bean.stationLevelImgNew);
		}

		// The VR icon needs both an icon URL and a target link.
		if (TextUtils.isEmpty(bean.vrIconLink) || TextUtils.isEmpty(bean.vrLink))
		{
			ivVr.setVisibility(GONE);
		} else
		{
			ivVr.setVisibility(VISIBLE);
			GlideUtils.loadImage(context, ivVr, bean.vrIconLink);
		}

		if (bean.getRestStatus() == 1)
		{
			layoutStationTimeTag.setVisibility(View.VISIBLE);
		} else
		{
			layoutStationTimeTag.setVisibility(View.GONE);
		}

		tvStationName.setText(bean.getName());

		// Tags are joined with "  |  ", and the separator is tinted. For tags "A" and "B", "A  |
		// " has length 6, so the span covers 1 to 5: the two spaces, the bar and one space. The
		// last tag gets no separator.
		SpannableStringBuilder spannableString = new SpannableStringBuilder();
		if (bean.getNormalTags() != null && bean.getNormalTags().size() > 0)
		{
			for (int i = 0; i < bean.getNormalTags().size(); i++)
			{
				if (i != bean.getNormalTags().size() - 1)
				{
					ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.base_color_e5e5e5));
					spannableString.append(bean.getNormalTags().get(i)).append("  |  ");
					spannableString.setSpan(foregroundColorSpan, spannableString.length() - 5, spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				} else
				{
					spannableString.append(bean.getNormalTags().get(i));
				}
			}
			tvStationBrandTime.setText(spannableString);
		} else
		{
			tvStationBrandTime.setText("");
		}

		String parkFee = bean.getParkingDesc();
		if (!TextUtils.isEmpty(parkFee))
		{
			tvPark.setText(parkFee);
			tvPark.setVisibility(VISIBLE);
		} else
		{
			tvPark.setText("");
			tvPark.setVisibility(GONE);
		}
		GlideUtils.loadImage(context, tvParkLogo, bean.getParkIcon());
		if (!TextUtils.isEmpty(bean.getParkTagName()))
		{
			// ": " is appended only when a parking description follows, e.g. "Free" becomes "Free:
			// ".
			tvParkTagName.setText(String.format("%s%s", bean.getParkTagName(), TextUtils.isEmpty(parkFee) ? "" : ": "));
			tvParkTagName.setVisibility(VISIBLE);
		} else
		{
			tvParkTagName.setVisibility(GONE);
		}

		if (TextUtils.isEmpty(bean.getRange()))
		{
			llDistance.setVisibility(GONE);
		} else
		{
			llDistance.setVisibility(VISIBLE);
			// Range is shown as given plus "km", e.g. "3.2" becomes "3.2km".
			tvDistance.setText(bean.getRange() + "km");
		}
		// The fast-charger row is hidden when the total is zero. When no connector is free, the
		// free count and its label switch to base_color_66262626.
		if (bean.getQuickAllNum() > 0)
		{
			llQuick.setVisibility(VISIBLE);
			if (bean.getQuickFreeNum() > 0)
			{
				tvQuickXian.setTextColor(ContextCompat.getColor(context, R.color.base_color_262626));
				tvQuickLeft.setTextColor(ContextCompat.getColor(context, R.color.base_color_262626));
			} else
			{
				tvQuickXian.setTextColor(ContextCompat.getColor(context, R.color.base_color_66262626));
				tvQuickLeft.setTextColor(ContextCompat.getColor(context, R.color.base_color_66262626));
			}
			tvQuickLeft.setText(bean.getQuickFreeNum() + "");
			tvQuickCount.setText(bean.getQuickAllNum() + "");
		} else
		{
			llQuick.setVisibility(GONE);
		}
		if (bean.getSlowAllNum() > 0)
		{
			llSlow.setVisibility(VISIBLE);
			if (bean.getSlowFreeNum() > 0)
			{
				tvSlowXian.setTextColor(ContextCompat.getColor(context, R.color.base_color_262626));
				tvSlowLeft.setTextColor(ContextCompat.getColor(context, R.color.base_color_262626));
			} else
			{
				tvSlowXian.setTextColor(ContextCompat.getColor(context, R.color.base_color_66262626));
				tvSlowLeft.setTextColor(ContextCompat.getColor(context, R.color.base_color_66262626));
			}
			tvSlowLeft.setText(bean.getSlowFreeNum() + "");
			tvSlowCount.setText(bean.getSlowAllNum() + "");
		} else
		{
			llSlow.setVisibility(GONE);
		}

		// There are four cases: fault and offline counts together, fault only, offline only, or
		// neither, which hides the row.
		if (bean.getFaultCount() > 0)
		{
			if (bean.getOffLineCount() > 0)
			{
				llError.setVisibility(VISIBLE);
				tvError.setText(String.format(context.getString(R.string.charge_common_brand_fault_error), bean.getFaultCount() + "", bean.getOffLineCount() + ""));
			} else
			{
				llError.setVisibility(VISIBLE);
				tvError.setText(String.format(context.getString(R.string.charge_common_brand_fault), bean.getFaultCount() + ""));
			}
		} else
		{
			if (bean.getOffLineCount() > 0)
			{
				llError.setVisibility(VISIBLE);
				tvError.setText(String.format(context.getString(R.string.charge_common_brand_error), bean.getOffLineCount() + ""));
			} else
			{
				llError.setVisibility(GONE);
			}
		}
		if (mLabsListAdapter != null)
		{
			List<ChargeStationCardResult.ResultBean.ChargeTagDto> tagDtoList = bean.getMarketingTags();
			// A null or empty tag list clears the adapter, so the previous station's tags do not
			// remain.
			if (tagDtoList != null && tagDtoList.size() > 0)
			{
				mLabsListAdapter.setNewData(tagDtoList);
			} else
			{
				mLabsListAdapter.setNewData(new ArrayList<>());
			}
		}

		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutPrice.getLayoutParams();
		// The bottom margin is 8dp only when fast, slow and fault counts are all positive and
		// caseValue is "1" or "2"; otherwise it is 0.
		if (bean.getQuickAllNum() > 0 && bean.getSlowAllNum() > 0 && bean.getFaultCount() > 0)
		{
			if (caseValue.equals("1") || caseValue.equals("2"))
			{
				layoutParams.bottomMargin = ScreenUtils.dip2px(context, 8);
			} else
			{
				layoutParams.bottomMargin = ScreenUtils.dip2px(context, 0);
			}
		} else
		{
			layoutParams.bottomMargin = ScreenUtils.dip2px(context, 0);
		}
		layoutPrice.setLayoutParams(layoutParams);
		// showVipPref picks both the VIP logo and the price: the VIP price with the suffix
		// formatter, or else the czb price.
		if (bean.showVipPref())
		{
			ivVipPriceLogo.setVisibility(VISIBLE);
		} else
		{
			ivVipPriceLogo.setVisibility(GONE);
		}
		if (bean.showVipPref())
		{
			tvKdPrice.setText(ValueUtils.onFormatPriceWithRichTextWithSuffix(bean.getVipPrice()));
		} else
		{
			tvKdPrice.setText(ValueUtils.onFormatPriceWithRichText(bean.getCzbPrice()));
		}
		// A price tag shows only when there is no coupon price. Type 1 shows the name text and
		// type 2 loads the image.
		if (bean.getPriceTag() != null && TextUtils.isEmpty(bean.getCouponPrice()))
		{
			ChargeStationCardResult.ResultBean.ChargeTagDto tag = bean.getPriceTag();
			if (tag.getType() == 1)
			{
				if (!TextUtils.isEmpty(tag.getName()))
				{
					tvPriceTagName.setText(tag.getName());
					layoutStationPriceTagOne.setVisibility(View.VISIBLE);
					ivStationPriceTagTwo.setVisibility(View.GONE);
				}
			} else if (tag.getType() == 2)
			{
				if (!TextUtils.isEmpty(tag.getImageUrl()))
				{
					layoutStationPriceTagOne.setVisibility(View.GONE);
					ivStationPriceTagTwo.setVisibility(View.VISIBLE);
					GlideUtils.loadImage(context, ivStationPriceTagTwo, tag.getImageUrl());
				}
			}
		} else
		{
			layoutStationPriceTagOne.setVisibility(View.GONE);
			ivStationPriceTagTwo.setVisibility(View.GONE);
		}

		// The VIP strategy box needs a non-empty strategy price, a levelCode other than 888 and no
		// coupon price.
		if (isValidateVipStrategy(bean.getVipStrategyPrice(), bean.getLevelCode()) && TextUtils.isEmpty(bean.getCouponPrice()))
		{
			flVipStrategyPrice.setVisibility(VISIBLE);
			tvVipStrategyPrice.setText(bean.getVipStrategyPrice());
		} else
		{
			flVipStrategyPrice.setVisibility(GONE);
		}

		if (!TextUtils.isEmpty(bean.getVipStrategyPrice()))
		{
			//如果是vip价格，不显示立即减
			flDiscount.setVisibility(GONE);
		} else
		{
			//如果满足立减活动条件，显示活动
			showReduce(bean);
		}
		if (!TextUtils.isEmpty(bean.getBoardContent()))
		{
			tvNotice.setText(bean.getBoardContent());
			layoutNotice.setVisibility(VISIBLE);
		} else
		{
			layoutNotice.setVisibility(GONE);
		}
		// A coupon price is shown whenever present. Its presence also suppresses the price tag,
		// the VIP strategy box and the discount.
		if (TextUtils.isEmpty(bean.getCouponPrice()))
		{
			llCouponPrice.setVisibility(GONE);
		} else
		{
			llCouponPrice.setVisibility(VISIBLE);
			tvCouponPrice.setText(bean.getCouponPrice());
		}
	}

	private void showReduce(MapChargeStationInfo bean)
	{
		// A discount shows only when there is a discount price and no coupon price.
		if (!TextUtils.isEmpty(bean.getDiscountPrice()) && TextUtils.isEmpty(bean.getCouponPrice()))
		{
			flDiscount.setVisibility(VISIBLE);
			tvDiscount.setText(bean.getDiscountPrice());
		} else
		{
			flDiscount.setVisibility(View.GONE);
		}
	}

	/**
	 * 是否是有效的vip策略
	 */
	private boolean isValidateVipStrategy(String vipStrategyPrice, int levelCode)
	{
		// For example, ("5", 888) returns false and ("5", 1) returns true.
		return !TextUtils.isEmpty(vipStrategyPrice) && levelCode != 888;
	}

	public void hideRoute()
	{
		// Jumps straight back to the hidden offset without animating. The move is posted, so state
		// changes only when the runnable runs.
		if (state == STATE_SHOW)
		{
			post(() -> {
				setTranslationY(parentHeight);
				state = STATE_HIDE;
			});

		}
	}

	public void showRoute()
	{
		if (bean != null)
		{
			notifyDataSetChange();
			// measure(0, 0) passes UNSPECIFIED specs, so the measured height reflects the content
			// just bound before the posted move reads it.
			measure(0, 0);
			post(() -> {
				// Places the card's bottom 180dp above the parent's bottom. With a parent of
				// 2000px, a card of 600px and 180dp equal to 540px, the offset is 860.
				setTranslationY(parentHeight - getMeasuredHeight() - ScreenUtils.dip2px(context, 180));
				state = STATE_SHOW;
			});
		}
	}

	/**
	 * 隐藏弹窗
	 */
	public void hide()
	{
		// Only acts from STATE_SHOW; a call made while hidden or while an animation frame has set
		// STATE_ANIMING is ignored.
		if (state == STATE_SHOW)
		{
			startHideAnim();
		}
	}

	/**
	 * 显示弹窗
	 */
	public void show()
	{
		if (bean != null)
		{
			notifyDataSetChange();
			measure(0, 0);
			// The animation is posted so it starts after the refreshed content's layout request is
			// queued.
			post(new Runnable()
			{
				@Override
				public void run()
				{
					startShowAnim();
				}
			});
		}
	}

	public void changeCardBottom(int bottom)
	{
		// Sets 10dp side margins and the given bottom margin in dp. It requires a station to be
		// set, though the station's data is not read.
		if (bean != null)
		{
			// The cast requires roundRelativeLayout's parent in the layout to be a RelativeLayout.
			RelativeLayout.LayoutParams layoutParams = (LayoutParams) roundRelativeLayout.getLayoutParams();
			layoutParams.setMargins(ScreenUtils.dip2px(context, 10), 0, ScreenUtils.dip2px(context, 10), ScreenUtils.dip2px(context, bottom));
			roundRelativeLayout.setLayoutParams(layoutParams);
		}
	}

	private void startShowAnim()
	{
		// Slides over 300ms from parentHeight to parentHeight minus the card's height, e.g. 2000
		// to 1400 for a 600px card. Unlike showRoute, this adds no 180dp offset.
		ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY",
				parentHeight, parentHeight - getMeasuredHeight());
		animator.setDuration(300);
		animator.addUpdateListener(new AnimatorUpdateListenerWrapper(animatorUpdateListener));
		animator.addListener(new SimpleAnimatorListener()
		{
			@Override
			public void onAnimationEnd(Animator animation)
			{
				state = STATE_SHOW;
			}
		});
		animator.start();
	}

	private void startHideAnim()
	{
		// Starts from parentHeight minus the measured height, the end point of startShowAnim, and
		// ends back at parentHeight.
		ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY",
				parentHeight - getMeasuredHeight(), parentHeight);
		animator.setDuration(300);
		animator.addUpdateListener(new AnimatorUpdateListenerWrapper(animatorUpdateListener));
		animator.addListener(new SimpleAnimatorListener()
		{
			@Override
			public void onAnimationEnd(Animator animation)
			{
				state = STATE_HIDE;
			}
		});
		animator.start();
	}

	/**
	 * Stays 0 until the runnable posted in the constructor runs.
	 */
	private int parentHeight;
	private int state = STATE_HIDE;
	private OnCardClickListener onCardClickListener;
	private ValueAnimator.AnimatorUpdateListener animatorUpdateListener;

	/**
	 * Empty adapter for Animator.AnimatorListener, so the animations override only onAnimationEnd.
	 */
	private class SimpleAnimatorListener implements Animator.AnimatorListener
	{
		@Override
		public void onAnimationStart(Animator animation)
		{

		}

		@Override
		public void onAnimationEnd(Animator animation)
		{

		}

		@Override
		public void onAnimationCancel(Animator animation)
		{

		}

		@Override
		public void onAnimationRepeat(Animator animation)
		{

		}
	}

	private class AnimatorUpdateListenerWrapper implements ValueAnimator.AnimatorUpdateListener
	{

		private final ValueAnimator.AnimatorUpdateListener listener;

		AnimatorUpdateListenerWrapper(ValueAnimator.AnimatorUpdateListener listener)
		{
			this.listener = listener;
		}

		@Override
		public void onAnimationUpdate(ValueAnimator animation)
		{
			// Marks every frame as animating before forwarding, which blocks hide() until
			// onAnimationEnd sets the final state. A null listener is allowed.
			state = STATE_ANIMING;
			if (listener != null)
			{
				listener.onAnimationUpdate(animation);
			}
		}
	}

	public interface OnCardClickListener
	{
		/**
		 * Called from the card's click handler with the current station.
		 */
		void onCardClick(MapChargeStationInfo bean);

		void onNavigationClick(MapChargeStationInfo bean);
	}

}
