/*
 * First-launch guide with four swipeable pages and one dot per page. All four page views are
 * inflated once in onCreate and kept in list. MyAdapter adds and removes those same instances as
 * the ViewPager asks, and the page-change listener moves the focused dot. The start button on the
 * fourth page opens MainYouKeActivity and finishes this screen.
 */
package com.common.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.common.jiepanxia.R;
import com.common.main.MainYouKeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首次启动的引导页：四页可左右滑动，下方圆点指示当前页，最后一页的按钮进入游客主界面
 * （与 WelcomeActivity 未登录时一样）。
 */
public class WelcomeFirstActivity extends Activity {

	private ViewPager viewPager;
	private LinearLayout viewGroup;
	private List<View> list = new ArrayList<View>();
	private ImageView[] dots;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome_first);

		viewPager = (ViewPager) findViewById(R.id.viewPager);
		viewGroup = (LinearLayout) findViewById(R.id.viewGroup);

		list.add(getLayoutInflater().inflate(R.layout.activity_welcome_item1, null));
		list.add(getLayoutInflater().inflate(R.layout.activity_welcome_item2, null));
		list.add(getLayoutInflater().inflate(R.layout.activity_welcome_item3, null));
		// The last page is kept in a local so its start button can be wired before the page is
		// added to list.
		View last = getLayoutInflater().inflate(R.layout.activity_welcome_item4, null);
		list.add(last);
		last.findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(WelcomeFirstActivity.this, MainYouKeActivity.class);
				startActivity(intent);
				// Finishing removes the guide from the back stack, so Back from the main screen
				// does not return here.
				finish();
			}
		});

		// 圆点，一页一个
		dots = new ImageView[list.size()];
		for (int i = 0; i < list.size(); i++) {
			ImageView dot = new ImageView(this);
			// Sizes and margins are raw pixels, not dp, so the dots look smaller on denser
			// screens.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
			params.setMargins(10, 0, 10, 0);
			dot.setLayoutParams(params);
			dots[i] = dot;
			viewGroup.addView(dot);
		}
		// Marks page 0 by hand, because onPageSelected fires only when the page changes.
		setDot(0);

		viewPager.setAdapter(new MyAdapter());
		viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				setDot(position);
			}
		});
	}

	private void setDot(int position) {
		// Exactly one dot gets the focused background; an out-of-range position leaves every dot
		// normal.
		for (int i = 0; i < dots.length; i++) {
			if (i == position) {
				dots[i].setBackgroundResource(R.drawable.dot_focused);
			} else {
				dots[i].setBackgroundResource(R.drawable.dot_normal);
			}
		}
	}

	class MyAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the view itself as the key, so an identity check is enough.
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the view from the container but keeps it in list, so it is reused when the
			// user swipes back.
			container.removeView(list.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(list.get(position));
			return list.get(position);
		}
	}
}
