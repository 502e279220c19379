/*
 * Hosts three tabs as child fragments. The radio buttons call setTabSelection, which hides every
 * existing child and then shows or adds the chosen one in a single transaction. Tabs 1 and 2 are
 * NewsFragment lists of type "1" and "2" that are created once and only hidden between visits. Tab
 * 3 is a HistoryJiePanFragment added only when the stored login flag is "true"; otherwise
 * LoginActivity is opened. myIndex records the chosen tab so that tryagain reaches that child.
 */
package com.common.zixun;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.common.common.activity.MyFrament;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.jiepanxia.R;
import com.common.login.LoginActivity;
import com.common.login.utils.CommentUtils;

public class ZiXunFragment extends MyFrament implements OnHttpFinishListener {
	private NewsFragment oneFragment, twoFragment;
	private HistoryJiePanFragment threeFragment;
	protected FragmentManager fragmentManager;
	private RadioButton one_rb, two_rb, three_rb;
	/**
	 * Tab 1 is shown on creation; setTabSelection sets this for indexes 1 to 3 and tryagain reads
	 * it.
	 */
	public int myIndex = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		view = inflater.inflate(R.layout.zixun_activity, container, false);
		main_content.addView(view);

		// The child manager ties the tab fragments to this fragment's lifecycle, apart from the
		// activity's own fragments.
		fragmentManager = getChildFragmentManager();
		initViews();
		setTabSelection(myIndex);
		updateSuccessView();
		return messageLayout;
	}

	View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {

			case R.id.one_rb:
				setTabSelection(1);
				break;
			case R.id.two_rb:
				setTabSelection(2);
				break;
			case R.id.three_rb:
				setTabSelection(3);
				break;
			default:
				break;
			}
		}
	};

	/* 对模块进行初始化 */
	public void initViews() {
		one_rb = (RadioButton) view.findViewById(R.id.one_rb);
		two_rb = (RadioButton) view.findViewById(R.id.two_rb);
		three_rb = (RadioButton) view.findViewById(R.id.three_rb);
		one_rb.setOnClickListener(onClickListener);
		two_rb.setOnClickListener(onClickListener);
		three_rb.setOnClickListener(onClickListener);
	}

	/**
	 * Sets the checked state of all three buttons explicitly for 1 to 3; any other index leaves
	 * them as they were.
	 */
	private void setRadio(int i) {
		switch (i) {
		case 1:
			one_rb.setChecked(true);
			two_rb.setChecked(false);
			three_rb.setChecked(false);
			break;

		case 2:
			one_rb.setChecked(false);
			two_rb.setChecked(true);
			three_rb.setChecked(false);
			break;
		case 3:
			one_rb.setChecked(false);
			two_rb.setChecked(false);
			three_rb.setChecked(true);
			break;
		default:
			break;
		}
	}

	@Override
	public void tryagain() {
		// A tab whose fragment was never created is skipped, so retrying does nothing for it.
		switch (myIndex) {
		case 1:
			if (oneFragment != null)
				oneFragment.tryagain();
			break;
		case 2:
			if (twoFragment != null)
				twoFragment.tryagain();
			break;
		case 3:
			if (threeFragment != null)
				threeFragment.tryagain();
			break;
		default:
			break;
		}

	}

	/**
	 * 根据传入的index参数来设置选中的tab页。
	 * 
	 * @param index
	 *            每个tab页对应的下标。1和2表示资讯列表，3表示历史解盘（需登录）。
	 */
	private void setTabSelection(int index) {
		setRadio(index);
		// 开启一个Fragment事务
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
		hideFragments(transaction);
		switch (index) {
		case 1:
			myIndex = 1;
			// 如果oneFragment为空，则创建一个并添加到界面上
			if (oneFragment == null) {
				oneFragment = new NewsFragment("1");
				transaction.add(R.id.content, oneFragment);
			} else {
				// 如果oneFragment不为空，则直接将它显示出来
				transaction.show(oneFragment);
			}
			break;
		case 2:
			myIndex = 2;
			// 如果twoFragment为空，则创建一个并添加到界面上
			if (twoFragment == null) {
				twoFragment = new NewsFragment("2");
				transaction.add(R.id.content, twoFragment);
			} else {
				// 如果twoFragment不为空，则直接将它显示出来
				transaction.show(twoFragment);
			}
			break;
		case 3:
			myIndex = 3;
			// 已登陆
			String islogin = CommentUtils.getIslogin(appContext);
			// The flag is compared as a string; null or any value other than "true" counts as
			// logged out.
			if (islogin != null && islogin.equals("true")) {
				
				// Unlike tabs 1 and 2, a new history fragment is created and added on every visit,
				// so its calendar asks for a day again; the one of the last visit is removed.
				if (threeFragment != null) {
					transaction.remove(threeFragment);
				}
				threeFragment = new HistoryJiePanFragment();
				transaction.add(R.id.content, threeFragment);
			} else {
				// The hides are still committed below, so no tab content shows until a tab is
				// chosen again, while myIndex and the checked button already point at tab 3.
				Intent intent = new Intent(context, LoginActivity.class);
				startActivity(intent);
			}
			break;

		default:
			break;
		}
		// commitAllowingStateLoss lets a switch go through even after the state was saved, at the
		// cost that such a change may be missing when the fragments are restored.
		transaction.commitAllowingStateLoss();
	}

	/**
	 * 将所有的Fragment都置为隐藏状态。
	 * 
	 * @param transaction
	 *            用于对Fragment执行操作的事务
	 */
	private void hideFragments(FragmentTransaction transaction) {
		if (oneFragment != null) {
			transaction.hide(oneFragment);
		}
		if (twoFragment != null) {
			transaction.hide(twoFragment);
		}
		// Only one history fragment is ever in the container: tab 3 removes the last one before
		// adding a new one.
		if (threeFragment != null) {
			transaction.hide(threeFragment);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onFinish(HttpMain http) {

	}

}
