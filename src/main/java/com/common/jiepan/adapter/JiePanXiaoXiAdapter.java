/*
 * Binds a list of JiePan posts to recycled list rows and handles the clicks inside each row.
 * getView fills a cached ListItemView holder: paid posts show a title and a gold cost, and free
 * posts render their HTML content, which long or image-bearing posts show collapsed behind an
 * expand toggle. Clicks open other activities or start an HTTP task that reports back through
 * onFinish. The pause flag lets only one flower, brick or pay-to-view request run at a time. The
 * detail and lastRow fields carry the clicked item and row through to onFinish and updateDaShang.
 */
package com.common.jiepan.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.common.app.AppContext;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.common.utils.CommonUtil;
import com.common.common.wediget.CircularImage;
import com.common.jiepan.dialog.DialogDaShangActivity;
import com.common.jiepan.domain.JiePan;
import com.common.jiepan.domain.JiePanDingCai;
import com.common.jiepan.http.HttpFlowerBrickSave;
import com.common.jiepan.http.HttpPlayTourSave;
import com.common.jiepan.utils.MyImageGetter;
import com.common.jiepan.utils.MyTagHandler;
import com.common.jiepanshicenter.JiePanShiCenterActivity;
import com.common.jiepanxia.R;
import com.common.jiepanxia.wxapi.ShareqActivity;
import com.common.login.domain.User;
import com.common.login.utils.CommentUtils;
import com.common.login.utils.UserUtils;
import com.common.usercenter.TiWenActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

/**
 * Implements OnHttpFinishListener so that each HttpFlowerBrickSave and HttpPlayTourSave it creates
 * can pass itself as the listener and report back to onFinish.
 */
public class JiePanXiaoXiAdapter extends BaseAdapter implements OnHttpFinishListener{

	/**
	 * The list passed in is held and read directly, so positions in getView, getItem and getItemId
	 * index straight into it.
	 */
	private List<JiePan> listItems;
	private LayoutInflater listContainer;
	private Context context;
	private AppContext appContext;
	private ImageLoader mImageLoader;
	private DisplayImageOptions options;
	private TextView date;
	/**
	 * True while a flower, brick or pay-to-view request is pending. New requests of those three
	 * kinds are ignored until onFinish clears it.
	 */
	private boolean pause;
	/**
	 * Copied into the static DialogDaShangActivity.type just before the tip dialog is started.
	 */
	private String type;

	/**
	 * The item of the last flower, brick or pay-to-view request started, or of the last tip click.
	 * onFinish and updateDaShang write their results to this item; a flower, brick or pay-to-view
	 * click sets it only when it starts a request, so a result on its way keeps its target.
	 */
	JiePan detail = null;

	Drawable drawable;

	public JiePanXiaoXiAdapter(Context context, AppContext appContext,
			List<JiePan> data,TextView date,String type) {
		this.context = context;
		this.appContext = appContext;
		listContainer = LayoutInflater.from(context);
		listItems = data;
		this.date = date;
		this.type=type;
		// A Drawable needs bounds before it can be drawn, so it is given its own minimum width and
		// height.
		drawable = context.getResources().getDrawable(R.drawable.tpsm);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());

		mImageLoader = ImageLoader.getInstance();
		// The default avatar is shown while loading, for an empty URL and on failure. RGB_565
		// stores 2 bytes per pixel instead of the 4 of ARGB_8888, which halves cached bitmap
		// memory.
		options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.default_touxiang)
				.showImageForEmptyUri(R.drawable.default_touxiang)
				.showImageOnFail(R.drawable.default_touxiang).cacheInMemory(true)
				.cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY).build();
	}

	public void onDestory() {

	}

	public int getCount() {
		return listItems.size();
	}

	public Object getItem(int arg0) {
		return listItems.get(arg0);
	}

	public long getItemId(int arg0) {
		// The id is just the position, so ids do not stay with an item when the list changes.
		return arg0;
	}

	@SuppressLint("ResourceAsColor")
	public View getView(int position, View convertView, ViewGroup parent) {
		ListItemView  listItemView;
		// 自定义视图
		if (convertView == null) {
			// Inflated with a null parent, so the root's layout_* attributes are not resolved
			// against the ListView.
			convertView = listContainer.inflate(R.layout.jiepan_xiaoxi_item,
					null);
			listItemView = new ListItemView();

			listItemView.publishTime = (TextView) convertView
					.findViewById(R.id.publishTime);
			listItemView.title = (TextView) convertView
					.findViewById(R.id.title);
			listItemView.answer = (TextView) convertView
					.findViewById(R.id.answer);
			listItemView.answer_ = (ImageView) convertView
					.findViewById(R.id.answer_);
			listItemView.my_info = (RelativeLayout) convertView.findViewById(R.id.my_info);
			listItemView.head_image = (CircularImage) convertView
					.findViewById(R.id.head_image);
			listItemView.author = (TextView) convertView
					.findViewById(R.id.author);
			listItemView.saying = (TextView) convertView
					.findViewById(R.id.saying);
			listItemView.content = (TextView) convertView
					.findViewById(R.id.content);
			listItemView.image = (ImageView) convertView
					.findViewById(R.id.image);
			listItemView.open = (TextView) convertView.findViewById(R.id.open);
			listItemView.paytitle = (TextView) convertView
					.findViewById(R.id.paytitle);
			listItemView.paytitle_ = (TextView) convertView
					.findViewById(R.id.paytitle_);

			listItemView.layout_one = (LinearLayout) convertView.findViewById(R.id.layout_one);
			listItemView.layout_two = (LinearLayout) convertView.findViewById(R.id.layout_two);
			listItemView.layout_three = (LinearLayout) convertView.findViewById(R.id.layout_three);
			listItemView.layout_four = (LinearLayout) convertView.findViewById(R.id.layout_four);
			listItemView.flower_total = (TextView) convertView.findViewById(R.id.flower_total);
			listItemView.brick_total = (TextView) convertView.findViewById(R.id.brick_total);
			listItemView.dsNum = (TextView) convertView.findViewById(R.id.dsNum);

			listItemView.see = (TextView) convertView.findViewById(R.id.see);

			convertView.setTag(listItemView);
		} else {
			listItemView = (ListItemView) convertView.getTag();
		}

		// Rows are recycled, so properties a branch below may change are reset first: toggle and
		// placeholder hidden, text cleared, 1000 lines, no compound drawables.
		JiePan jiePan = listItems.get(position);
		listItemView.publishTime.setText(jiePan.getPublishTime());
		listItemView.title.setText("【" + jiePan.getRoomName() + "】");
		// Each clickable view carries its item as a tag, which lets one shared listener find the
		// right post from the clicked view.
		listItemView.answer.setTag(jiePan);
		listItemView.answer.setOnClickListener(onClickListener);
		listItemView.answer_.setTag(jiePan);
		listItemView.answer_.setOnClickListener(onClickListener);
		listItemView.author.setText(jiePan.getAuthor());
		listItemView.saying.setText(jiePan.getSaying());
		listItemView.open.setVisibility(View.GONE);
		listItemView.image.setVisibility(View.GONE);
		listItemView.content.setText("");
		listItemView.content.setMaxLines(1000);
		listItemView.content.setEllipsize(TextUtils.TruncateAt.END);
		listItemView.content.setCompoundDrawables(null, null, null, null);
		listItemView.open.setTag(jiePan);
		listItemView.open.setOnClickListener(onClickListener);
		listItemView.flower_total.setText(jiePan.getFlowerTotal());
		listItemView.brick_total.setText(jiePan.getBrickTotal());
		listItemView.dsNum.setText(jiePan.getDsNum());
		
		mImageLoader
				.displayImage(jiePan.getHeadimgUrl(), listItemView.head_image,
						options);
		listItemView.head_image.setTag(jiePan);
		listItemView.head_image.setOnClickListener(onClickListener);

		//点赞菜按钮点击事件
		listItemView.layout_one.setTag(jiePan);
		// Flower, brick and tip each get a listener bound to this row view, so a later result can
		// update this row's counts. Share uses the shared listener instead.
		listItemView.layout_one.setOnClickListener(new MyOnClickListener(convertView));

		listItemView.layout_two.setTag(jiePan);
		listItemView.layout_two.setOnClickListener(new MyOnClickListener(convertView));

		listItemView.layout_three.setTag(jiePan);
		listItemView.layout_three.setOnClickListener(new MyOnClickListener(convertView));

		listItemView.layout_four.setTag(jiePan);
		listItemView.layout_four.setOnClickListener(onClickListener);

		//是否收费
		if ("1".equals(jiePan.getIsPay())) {//收费
			listItemView.my_info.setVisibility(View.VISIBLE);
			listItemView.content.setVisibility(View.GONE);
			listItemView.image.setVisibility(View.GONE);
			listItemView.open.setVisibility(View.GONE);
			listItemView.paytitle.setVisibility(View.VISIBLE);
			listItemView.paytitle.setText(jiePan.getPayTitle());
			listItemView.paytitle_.setVisibility(View.VISIBLE);
			// With goldNum "5" the line reads 点击查看需【5】金币.
			listItemView.paytitle_.setText("点击查看需【"
					+ jiePan.getGoldNum() + "】金币");
			listItemView.see.setVisibility(View.VISIBLE);
			listItemView.see.setTag(jiePan);
			listItemView.see.setOnClickListener(onClickListener);
		}else {
			listItemView.my_info.setVisibility(View.VISIBLE);
			listItemView.content.setVisibility(View.VISIBLE);
			listItemView.paytitle.setVisibility(View.GONE);
			listItemView.paytitle_.setVisibility(View.GONE);
			listItemView.see.setVisibility(View.GONE);

			// Content with images gets an expand toggle. When collapsed, each img tag is removed,
			// the text is cut to 200 characters and a placeholder image is shown instead.
			if (jiePan.getContent().contains("<img")) {
				listItemView.open.setVisibility(View.VISIBLE);
				if (jiePan.isOpen()) {
					setHtml(jiePan.getContent(), listItemView.content);
					listItemView.open.setText("收起");
				} else {
					// The pattern needs whitespace after "<img", so a tag such as <img
					// src="a.png"> is removed but a bare "<img>" stays.
					setHtml(
							CommonUtil.getshortString(
									jiePan.getContent().replaceAll(
											"<img\\s+[^>]*>", ""), 200),
							listItemView.content);
					listItemView.image.setVisibility(View.VISIBLE);
					listItemView.content.setMaxLines(7);
					listItemView.open.setText("展开");
				}
			} else if (jiePan.getContent().replaceAll(" ", "").length() > 200) {
				listItemView.open.setVisibility(View.VISIBLE);
				if (jiePan.isOpen()) {
					setHtml(jiePan.getContent(), listItemView.content);
					listItemView.open.setText("收起");
				} else {
					setHtml(CommonUtil.getshortString(jiePan.getContent(),
							200), listItemView.content);

					// Seven lines with END ellipsizing cap the collapsed text. The open state
					// keeps the 1000-line limit set in the reset above.
					listItemView.content.setMaxLines(7);
					listItemView.open.setText("展开");
				}
			} else {
				listItemView.open.setVisibility(View.GONE);
				setHtml(jiePan.getContent(), listItemView.content);
			}
		}
		
		return convertView;
	}
	
	/**
	 * Html.fromHtml understands font color but not span styles, so spans are rewritten. The tag
	 * <span style="color:#f00"> becomes <font color="color:#f00">, and then <font color="#f00">.
	 * The replacements run over the whole string, visible text included.
	 */
	private void setHtml(String html,TextView content){
		MyImageGetter imageGetter = new MyImageGetter(context, content);
		MyTagHandler tagHandler = new MyTagHandler(context);
		html = html.replaceAll("span style", "font color");
		html = html.replaceAll("span", "font");
		html = html.replaceAll("color:", "");
		content.setText(Html.fromHtml(html, imageGetter, tagHandler));
		// LinkMovementMethod makes link spans in the rendered text respond to taps.
		content.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * View holder stored as the row's tag, so findViewById runs once per inflated row rather than
	 * on every bind.
	 */
	static class ListItemView { // 自定义控件集合

		private TextView publishTime;
		private TextView title;
		private TextView answer;
		private ImageView answer_;
		private RelativeLayout my_info;
		private CircularImage head_image;
		private TextView author;
		private TextView saying;
		private TextView content;
		private ImageView image;
		private TextView open;
		private TextView paytitle;
		private TextView paytitle_;
		private TextView see;
		private LinearLayout layout_one;//点赞
		private LinearLayout layout_two;//砖家
		private LinearLayout layout_three;//打赏
		private LinearLayout layout_four;//分享
		private TextView flower_total;
		private TextView brick_total;
		private TextView dsNum;
	}

	View.OnClickListener onClickListener = new View.OnClickListener() {

		public void onClick(View v) {
			// Login state is read on each click. Only the exact string "true" counts as logged in,
			// and null counts as logged out.
			String islogin = CommentUtils.getIslogin(context);
			Intent intent = new Intent();
			switch (v.getId()) {

			case R.id.answer:
			case R.id.answer_:
				if (islogin != null && islogin.equals("true")) {
					JiePan answerDetail = (JiePan) v.getTag();
					intent.setClass(context, TiWenActivity.class);
					intent.putExtra("newId", answerDetail.getId());
					intent.putExtra("problemType", "jp");
					context.startActivity(intent);
				} else {
					appContext.showHanderMessage("请登录");
				}
				break;

			case R.id.see:
				if (islogin != null && islogin.equals("true")) {
					JiePan paid = (JiePan) v.getTag();
					
					// Both the cost and the user's gold total must be decimal integer strings. For
					// example, a cost of 10 against a balance of 8 shows the shortage message and
					// sends no request.
					int goldNum = Integer.parseInt(paid.getGoldNum());
					String userID = CommentUtils.getUserid(appContext);
					User user = UserUtils.getUser(appContext, userID);
					int myJinBi = Integer.parseInt(user.getGoldTotal());
					
					//判断金币是否够
					if (goldNum > myJinBi) {
						appContext.showHanderMessage("您的金币不足，请在个人中心-我的金币中购买");
						break;
					}
					
					// pause is shared with the flower and brick requests, so while any of them is
					// pending this click does nothing and shows no message.
					if (!pause) {
						pause = true;
						// lastRow is not set here, because a successful payment rebinds the whole
						// list in onFinish.
						detail = paid;
						HttpPlayTourSave save = new HttpPlayTourSave(context,
								appContext, userID, JiePanXiaoXiAdapter.this);
						save.execute(userID, detail.getId(),
								detail.getGoldNum(), "jp");
					}
				}else {
					appContext.showHanderMessage("请登录");
				}
				break;

			case R.id.open:
				// The open flag lives on the item, not the view, so the expanded state survives
				// recycling. notifyDataSetChanged then rebinds the visible rows with the new
				// state.
				JiePan toggled = (JiePan) v.getTag();
				if (toggled.isOpen()) {
					toggled.setOpen(false);
				} else {
					toggled.setOpen(true);
				}
				notifyDataSetChanged();
				break;

			case R.id.head_image:
				if (islogin != null && islogin.equals("true")) {
					JiePan details = (JiePan) v.getTag();
					intent.setClass(context, JiePanShiCenterActivity.class);
					intent.putExtra("jpid", details.getJiePanId());
					context.startActivity(intent);
				}else {
					appContext.showHanderMessage("请登录");
				}
				
				break;
				
			case R.id.layout_four:
				// Sharing has no login check. Title, plain text and id go to ShareqActivity as
				// Bundle extras.
				JiePan shared = (JiePan) v.getTag();
				Intent shareIntent = new Intent(context, ShareqActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("title", shared.getTitle());
				bundle.putSerializable("text", shared.getContentText());
				bundle.putSerializable("msgid", shared.getId());
				shareIntent.putExtras(bundle);
				context.startActivity(shareIntent);
				break;
			}
		}
	};

	/**
	 * Scales each image to one third of the screen width and keeps the aspect ratio. For a 1080 px
	 * screen, width = 360, and a 400x200 image gets a height of 180. The left edge is width/3 - 30 =
	 * 90. The stream is opened on the calling thread. On a URL or IO error this returns null.
	 */
	Html.ImageGetter imageGetter = new Html.ImageGetter() {

		public Drawable getDrawable(final String source) {
			Drawable drawable = null;

			URL url;
			try {
				url = new URL(source);
				InputStream inputStream = url.openStream();
				if (null != inputStream) {
					drawable = Drawable.createFromStream(url.openStream(), null);

					int width = CommonUtil.getScreenWidth(appContext) / 3;
					double height = drawable.getIntrinsicHeight() * width
							/ drawable.getIntrinsicWidth();

					drawable.setBounds(width / 3 - 30, 0, width / 3 + width - 30,
							(int) height);

				}
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return drawable;
		}
	};

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		// The base observable throws on a null observer, so null is skipped instead of passed on.
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}
	
	public void updateDaShang(String num){
		// num is parsed before the null check, so a non-numeric value throws even with no tip
		// target. For example, dsNum "12" and num "5" give 12 + 5 = 17, and only then + "" makes
		// "17".
		int reward = Integer.parseInt(num);
		if (detail != null) {
			int dsnum= Integer.parseInt(detail.getDsNum());
			detail.setDsNum(dsnum + reward + "");
			TextView dsNum = (TextView) lastRow.findViewById(R.id.dsNum);
			dsNum.setText(detail.getDsNum());
		}
	}

	/**
	 * The row view of the last flower or brick request started, or of the last tip click. onFinish
	 * and updateDaShang look up the count TextViews in it instead of rebinding the whole list.
	 * After a scroll the recycled view may show another item.
	 */
	private View lastRow;
	/**
	 * Holds the row view this listener was created for. A flower, brick or tip click records it as
	 * lastRow.
	 */
	class MyOnClickListener	implements View.OnClickListener{
		View view;
		public MyOnClickListener (View view){
			this.view=view;
		}
		
		public void onClick(View v) {
			String islogin = CommentUtils.getIslogin(context);
			Intent intent = new Intent();
			switch (v.getId()) {
				case R.id.layout_one:
					if (islogin != null && islogin.equals("true")) {
						if (!pause) {
							pause = true;
							// detail and lastRow change only when a request actually starts, so a
							// click blocked by pause leaves the pending request's target intact.
							detail = (JiePan) v.getTag();
							lastRow = view;
							HttpFlowerBrickSave save = new HttpFlowerBrickSave(
									context, appContext, "",
									JiePanXiaoXiAdapter.this);
							// The post id and "flower" are sent; onFinish handles the result.
							save.execute(detail.getId(), "flower");
						}
					}else {
						appContext.showHanderMessage("请登录");
					}
					break;
				case R.id.layout_two:
					if (islogin != null && islogin.equals("true")) {
						if (!pause) {
							pause = true;
							detail = (JiePan) v.getTag();
							lastRow = view;
							HttpFlowerBrickSave save = new HttpFlowerBrickSave(
									context, appContext, "",
									JiePanXiaoXiAdapter.this);
							save.execute(detail.getId(), "brick");
						}
					}else {
						appContext.showHanderMessage("请登录");
					}
					break;
				case R.id.layout_three:
					if (islogin != null && islogin.equals("true")) {
						detail = (JiePan) v.getTag();
						lastRow = view;
						// The static field is set before the activity starts, so the dialog sees
						// this adapter's type.
						DialogDaShangActivity.type = type;
						intent.setClass(context, DialogDaShangActivity.class);
						intent.putExtra("newsId",detail.getId());
						context.startActivity(intent);
					}else {
						appContext.showHanderMessage("请登录");
					}
					break;
			}
		}
	}

	@Override
	public void onFinish(HttpMain http) {
		if (http instanceof HttpFlowerBrickSave) {
			pause = false;
			HttpFlowerBrickSave httpFlowerBrickSave = (HttpFlowerBrickSave) http;
			if (httpFlowerBrickSave.isSuccess) {
				JiePanDingCai jiePanDingCai = httpFlowerBrickSave.getResult();
				detail.setFlowerTotal(jiePanDingCai.getFlowerTotal());
				detail.setBrickTotal(jiePanDingCai.getBrickTotal());

				TextView flower_total = (TextView) lastRow.findViewById(R.id.flower_total);
				TextView brick_total = (TextView) lastRow.findViewById(R.id.brick_total);
				flower_total.setText(jiePanDingCai.getFlowerTotal());
				brick_total.setText(jiePanDingCai.getBrickTotal());
			}
		}else if (http instanceof HttpPlayTourSave) {
			pause = false;
			HttpPlayTourSave httpPlayTourSave = (HttpPlayTourSave) http;
			if (httpPlayTourSave.isSuccess) {
				// isPay "0" sends the item through the free branch on the next getView, which
				// notifyDataSetChanged triggers.
				detail.setIsPay("0");
				notifyDataSetChanged();
			}
		}
	}
}
