/*
 * Shows three tabs of records, each a JinBiJiLuFragment registered under the tag "hd", "jp" or
 * "ds". The radio buttons call setTabSelection. That method hides every fragment already created,
 * then adds the chosen one on first use or shows it again, all in one transaction. The static
 * myIndex remembers the last tab for the whole process, so a new instance reopens on that tab.
 * tryagain forwards the retry to the fragment of the current tab.
 */
package com.common.jiepanshicenter;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;

import com.common.common.activity.MyFramentActivity;
import com.common.common.app.AppManager;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.jiepanxia.R;

public class JinBiJiLuActivity extends MyFramentActivity implements OnHttpFinishListener{
	/**
	 * Static, so it is shared by every instance of this activity and kept between launches; only
	 * 1, 2 and 3 select a tab.
	 */
	public static int myIndex=1;
	private RadioButton one_rb,two_rb,three_rb;
	
	private JinBiJiLuFragment oneFragment;
	private JinBiJiLuFragment twoFragment;
	private JinBiJiLuFragment threeFragment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view=inflater.inflate(R.layout.xiaoxi_activity,null);
	    main_content.addView(view);
	    
		initViews();
		// Fragments the framework restored from saved state are taken up again, so that
		// setTabSelection hides or shows them instead of adding a second copy.
		oneFragment=(JinBiJiLuFragment)fragmentManager.findFragmentByTag("hd");
		twoFragment=(JinBiJiLuFragment)fragmentManager.findFragmentByTag("jp");
		threeFragment=(JinBiJiLuFragment)fragmentManager.findFragmentByTag("ds");
		// Must run after initViews, because setRadio touches the buttons, and after the tag
		// lookups, so restored fragments are shown and not added twice.
		setTabSelection(myIndex);
		AppManager.getAppManager().addActivity(this);
	}
	
	
	public void initViews(){
		one_rb=(RadioButton)findViewById(R.id.one_rb);
		two_rb=(RadioButton)findViewById(R.id.two_rb);
		three_rb=(RadioButton)findViewById(R.id.three_rb);
		
		one_rb.setOnClickListener(onClickListener);
		two_rb.setOnClickListener(onClickListener);
		three_rb.setOnClickListener(onClickListener);

	}
	/**
	 * Sets all three buttons explicitly so exactly one is checked for 1–3; any other index leaves
	 * them unchanged.
	 */
	private void setRadio(int index){
		switch(index){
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
		}
	}
	
	 View.OnClickListener onClickListener=new View.OnClickListener() {
			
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
				
				}
			}
		};
	@Override
	public void onFinish(HttpMain http) {
		
		
	}
	@Override
	public void tryagain() {
		// Only the fragment of the tab last chosen retries; a tab never opened is null and is
		// skipped.
		switch(myIndex){
		case 1:
			if(oneFragment!=null)
			  oneFragment.tryagain();
			break;
		case 2:
			if(twoFragment!=null)
			  twoFragment.tryagain();
			break;
		case 3:
			if(threeFragment!=null)
			  threeFragment.tryagain();
			break;
		}
	}
	private void setTabSelection(int index) {
		setRadio(index);
		// One transaction holds both the hiding and the add or show, so they take effect together.
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
		hideFragments(transaction);
		switch (index) {
		case 1:
			// Recorded here so that tryagain and the next onCreate reach this tab.
			myIndex = 1;
			if (oneFragment == null) {
				// 如果oneFragment为空，则创建一个并添加到界面上
				oneFragment = new JinBiJiLuFragment("hd");
				transaction.add(R.id.content, oneFragment, "hd");
			} else {
				// 如果oneFragment不为空，则直接将它显示出来
				transaction.show(oneFragment);				
			}
			break;
		case 2:
			myIndex = 2;
			if (twoFragment == null) {
				// 如果twoFragment为空，则创建一个并添加到界面上
				twoFragment = new JinBiJiLuFragment("jp");
				transaction.add(R.id.content, twoFragment, "jp");
			} else {
				// 如果twoFragment不为空，则直接将它显示出来
				transaction.show(twoFragment);
			}
			break;
		case 3:
			myIndex = 3;
			
			if (threeFragment == null) {
				// 如果threeFragment为空，则创建一个并添加到界面上
				threeFragment = new JinBiJiLuFragment("ds");
				transaction.add(R.id.content, threeFragment, "ds");
			} else {
				// 如果threeFragment不为空，则直接将它显示出来
				transaction.show(threeFragment);
			}
			break;
		}
		// Commits even after the activity has saved its state; a change made then may be missing
		// after a restore.
		transaction.commitAllowingStateLoss();
	}

	/**
	 * 将所有的Fragment都置为隐藏状态。
	 * 
	 * @param transaction
	 *            用于对Fragment执行操作的事务
	 */
	private void hideFragments(FragmentTransaction transaction) {
		// Only fragments already created are hidden; a null one was never added to the container.
		if (oneFragment != null) {
			transaction.hide(oneFragment);
		}
		if (twoFragment != null) {
			transaction.hide(twoFragment);
		}
		if (threeFragment != null) {
			transaction.hide(threeFragment);
		}
	}
	
}
