/*
 * Binds notices from a shared list to recycled rows. A paid notice shows its price and a see
 * button; any other notice shows its trade details. Tapping see checks the login flag and the
 * user's coupon balance, then starts a purchase. onFinish marks that notice as no longer paid, so
 * the row redraws with its details. Tapping answer opens a question screen for the notice. The
 * pause flag allows only one purchase at a time, and details holds the notice it applies to.
 */
package com.common.handan.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.common.app.AppContext;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.common.wediget.CircularImage;
import com.common.handan.domain.Notice;
import com.common.jiepan.http.HttpPlayTourSave;
import com.common.jiepanxia.R;
import com.common.login.domain.User;
import com.common.login.utils.CommentUtils;
import com.common.login.utils.UserUtils;
import com.common.usercenter.TiWenActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class HanDanAdapter extends BaseAdapter implements OnHttpFinishListener {

	private Context context;// 运行上下文
	private AppContext appContext;
	private List<Notice> listItems;// 数据集合
	private LayoutInflater listContainer;// 视图容器
	/**
	 * True while a purchase request is running; cleared in onFinish.
	 */
	private boolean pause;

	// DisplayImageOptions
	private DisplayImageOptions options;
	private ImageLoader mImageLoader;
	Notice details;

	static class ListItemView { // 自定义控件集合

		private CircularImage head_image;
		private TextView name, notifyNum, publishTime, answer, paynum, see, notifyType, tradeType, entrust, status, pt, lossPt, profitPt, remark;
		private LinearLayout layout_pay, layout_content;
	}

	/**
	 * data is kept as given, so the caller's list changes appear after notifyDataSetChanged.
	 */
	public HanDanAdapter(Context context, AppContext appContext, List<Notice> data) {
		this.context = context;
		this.appContext = appContext;
		listContainer = LayoutInflater.from(context);
		listItems = data;
		mImageLoader = ImageLoader.getInstance();
		options = new DisplayImageOptions.Builder().showStubImage(R.drawable.default_touxiang)
				.showImageForEmptyUri(R.drawable.default_touxiang).showImageOnFail(R.drawable.default_touxiang)
				.cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY).build();
	}

	public void onDestory() {

	}
	public int getCount() {
		return listItems.size();// 返回列表的长度
	}

	public Object getItem(int arg0) {
		return listItems.get(arg0);
	}

	public long getItemId(int arg0) {
		// The row position serves as the id.
		return arg0;
	}

	/**
	 * ListView Item设置
	 */
	@SuppressLint("ResourceAsColor")
	public View getView(int position, View convertView, ViewGroup parent) {
		// 自定义视图
		ListItemView listItemView = null;

		// A new row is inflated only when no recycled view is offered; otherwise its holder is
		// read back from the tag.
		if (convertView == null) {
			convertView = listContainer.inflate(R.layout.handan_item, null); // 获取handan_item布局文件的视图

			listItemView = new ListItemView();
			// 获取控件对象
			listItemView.head_image = (CircularImage) convertView.findViewById(R.id.head_image);
			listItemView.name = (TextView) convertView.findViewById(R.id.name);
			listItemView.notifyNum = (TextView) convertView.findViewById(R.id.notifyNum);
			listItemView.publishTime = (TextView) convertView.findViewById(R.id.publishTime);
			listItemView.answer = (TextView) convertView.findViewById(R.id.answer);
			listItemView.layout_pay = (LinearLayout) convertView.findViewById(R.id.layout_pay);
			listItemView.paynum = (TextView) convertView.findViewById(R.id.paynum);
			listItemView.see = (TextView) convertView.findViewById(R.id.see);
			listItemView.layout_content = (LinearLayout) convertView.findViewById(R.id.layout_content);
			listItemView.notifyType = (TextView) convertView.findViewById(R.id.notifyType);
			listItemView.tradeType = (TextView) convertView.findViewById(R.id.tradeType);
			listItemView.entrust = (TextView) convertView.findViewById(R.id.entrust);
			listItemView.status = (TextView) convertView.findViewById(R.id.status);
			listItemView.pt = (TextView) convertView.findViewById(R.id.pt);
			listItemView.lossPt = (TextView) convertView.findViewById(R.id.lossPt);
			listItemView.profitPt = (TextView) convertView.findViewById(R.id.profitPt);
			listItemView.remark = (TextView) convertView.findViewById(R.id.remark);
			// 设置控件集到convertView
			convertView.setTag(listItemView);
		} else {
			listItemView = (ListItemView) convertView.getTag();
		}
		// Every field, visibility and tag is set on each bind, because a recycled row still
		// carries the last notice's values.
		Notice notice = listItems.get(position);
		mImageLoader.displayImage(notice.getHeadimgurl(), listItemView.head_image, options);
		listItemView.name.setText(notice.getTeacherNick());
		listItemView.notifyNum.setText("单号:" + notice.getNotifyNum());
		listItemView.publishTime.setText(notice.getPublishTime());
		// The tag carries the notice to the shared click listener, which tells the buttons apart
		// by view id.
		listItemView.head_image.setTag(notice);
		listItemView.head_image.setOnClickListener(onClickListener);
		listItemView.answer.setTag(notice);
		listItemView.answer.setOnClickListener(onClickListener);
		// Only isPay "1" shows the pay panel; any other value, null included, shows the details.
		if ("1".equals(notice.getIsPay())) {
			// 付费
			listItemView.layout_content.setVisibility(View.GONE);
			listItemView.layout_pay.setVisibility(View.VISIBLE);
			listItemView.paynum.setText(notice.getDbillNum());
			listItemView.see.setTag(notice);
			listItemView.see.setOnClickListener(onClickListener);
		} else {
			listItemView.layout_content.setVisibility(View.VISIBLE);
			listItemView.layout_pay.setVisibility(View.GONE);

			listItemView.notifyType.setText(notice.getNotifyType());

			// These are made visible again because an "avg" notice bound earlier to this recycled
			// row hid them.
			listItemView.lossPt.setVisibility(View.VISIBLE);
			listItemView.profitPt.setVisibility(View.VISIBLE);
			listItemView.entrust.setVisibility(View.VISIBLE);
			if ("in".equals(notice.getTradeType())) {
				listItemView.tradeType.setText("买入");
				listItemView.tradeType.setBackgroundResource(R.drawable.rect_chat_send);
				listItemView.status.setText("状态:" + "持有中");
				listItemView.entrust.setVisibility(View.VISIBLE);
			} else if ("out".equals(notice.getTradeType())) {
				listItemView.tradeType.setText("卖出");
				listItemView.tradeType.setBackgroundResource(R.drawable.rect_green);
				listItemView.status.setText("状态:" + "持有中");
				listItemView.entrust.setVisibility(View.VISIBLE);
			} else if ("avg".equals(notice.getTradeType())) {
				listItemView.tradeType.setText("平仓");
				listItemView.tradeType.setBackgroundResource(R.drawable.rect_chat_send);
				listItemView.status.setText("状态:" + "已平仓");
				listItemView.lossPt.setVisibility(View.GONE);
				listItemView.profitPt.setVisibility(View.GONE);
				listItemView.entrust.setVisibility(View.GONE);
			} else {
				listItemView.tradeType.setText("未知");
				listItemView.tradeType.setBackgroundResource(R.drawable.rect_chat_send);
				listItemView.status.setText("状态:" + "未知");
			}

			listItemView.pt.setText(notice.getPt());
			listItemView.lossPt.setText("止损:" + notice.getLossPt());
			listItemView.profitPt.setText("止盈:" + notice.getProfitPt());
			// Only "limited" and "present" get fixed labels; any other value is shown as it is.
			if ("limited".equals(notice.getEntrust())) {
				listItemView.entrust.setText("类型:限价交易");
			} else if ("present".equals(notice.getEntrust())) {
				listItemView.entrust.setText("类型:现价交易");
			} else {
				listItemView.entrust.setText("类型:" + notice.getEntrust());
			}

			listItemView.remark.setText(notice.getRemark());
		}
		return convertView;
	}

	View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			String islogin = CommentUtils.getIslogin(context);
			Intent intent = new Intent();
			switch (v.getId()) {
			case R.id.see:
				Notice detail = (Notice) v.getTag();
				// The login flag is stored as a string, and only "true" counts as logged in.
				if (islogin != null && islogin.equals("true")) {
					// Both counts are parsed as ints and throw if not numeric. With a price of 3
					// and a balance of 2 the shortage message is shown; with a price of 2 and a
					// balance of 5 the purchase starts.
					int dbillNum = Integer.parseInt(detail.getDbillNum());
					String userID = CommentUtils.getUserid(appContext);
					User user = UserUtils.getUser(appContext, userID);
					int dbillTotal = Integer.parseInt(user.getDbillTotal());
					if (dbillNum > dbillTotal) {
						appContext.showHanderMessage("您的跟单券不足，请在个人中心-兑换跟单券");
					} else {
						if (!pause) {
							pause = true;
							// Kept in a field because onFinish must mark this same notice as paid;
							// set only when its purchase starts, so a tap meanwhile leaves it alone.
							details = detail;
							// The request carries the user id, notice id, price and the "hd" type.
							new HttpPlayTourSave(context, appContext, userID, HanDanAdapter.this).execute(userID, details.getId(), details.getDbillNum(),"hd");
						}
					}
				} else {
					// 未登陆
					appContext.showHanderMessage("请登录");
				}
				break;
			case R.id.answer:
				Notice notice = (Notice) v.getTag();
				intent.setClass(context, TiWenActivity.class);
				intent.putExtra("newId", notice.getId());
				// The same "hd" type as the purchase request goes with the question.
				intent.putExtra("problemType", "hd");
				context.startActivity(intent);
				break;
			default:
				break;
			}
		}
	};

	public void unregisterDataSetObserver(DataSetObserver observer) {
		// A null observer is skipped instead of being passed to BaseAdapter.
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}

	@Override
	public void onFinish(HttpMain http) {
		if (http instanceof HttpPlayTourSave) {
			// pause is cleared even when the purchase fails, so see can be tapped again.
			pause = false;
			HttpPlayTourSave playTourSave = (HttpPlayTourSave) http;
			if (playTourSave.isSuccess) {
				// Setting isPay to "0" sends this notice down the details branch of getView on the
				// redraw.
				details.setIsPay("0");
				notifyDataSetChanged();
			}
		}
	}

}
