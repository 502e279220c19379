/*
 * Shows a two-tab screen that switches between the package list (tab 1) and the purchase records
 * (tab 2) in the content area. Each tab's fragment is created and added under tag "one" or "two"
 * the first time that tab is chosen, and afterwards it is only shown. setTabSelection hides every
 * existing fragment before showing the chosen one. The static myIndex keeps the last tab across
 * instances, so a new instance opens on it, and tryagain forwards to that tab's fragment.
 */
package com.common.usercenter;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;

import com.common.common.activity.MyFramentActivity;
import com.common.common.app.AppManager;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.jiepanxia.R;

public class MyJinBiActivity extends MyFramentActivity implements OnHttpFinishListener {

    private RadioButton one_rb;
    private RadioButton two_rb;
    /**
     * Static, so it outlives each activity instance; it starts at 1.
     */
    public static int myIndex = 1;
    
    private GoldSetmealFragment oneFragment;
	private GoldBuyFragment twoFragment;
    
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
    	view = inflater.inflate(R.layout.usercenter_gold_activity, null);
		main_content.addView(view);
		this.initViews();
		// After a recreation the fragment manager has restored the tabs' fragments; reuse them.
		oneFragment = (GoldSetmealFragment) fragmentManager.findFragmentByTag("one");
		twoFragment = (GoldBuyFragment) fragmentManager.findFragmentByTag("two");
		// Opens on the last chosen tab, reusing any restored fragment instead of adding a second
		// one.
		setTabSelection(myIndex);
		AppManager.getAppManager().addActivity(this);
	}
	public void initViews()
	{
        one_rb = (RadioButton) this.findViewById(R.id.one_rb);
        two_rb = (RadioButton) this.findViewById(R.id.two_rb);
        one_rb.setOnClickListener(onClickListener);
        two_rb.setOnClickListener(onClickListener);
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
			default:
				break;
			}
		}
	};

	/**
	 * Any index other than 1 or 2 leaves both buttons unchanged.
	 */
	private void setRadio(int index)
	{
		switch (index) {
		case 1:
			one_rb.setChecked(true);
			two_rb.setChecked(false);
			break;
		case 2:
			one_rb.setChecked(false);
			two_rb.setChecked(true);
			break;
		default:
			break;
		}
	}
	@Override
	public void tryagain()
	{
		// A tab whose fragment has not been created yet is skipped.
		switch (myIndex) 
		{
		case 1:
			if(this.oneFragment!=null)
				this.oneFragment.tryagain();
			break;
		case 2:
			if(this.twoFragment!=null)
				this.twoFragment.tryagain();
			break;
		default:
			break;
		}
	}
    private void setTabSelection(int index) 
    {
    	this.setRadio(index);
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        // Both fragments are hidden first, so only the chosen one is visible after the commit.
        hideFragments(transaction);
        switch (index) 
        {
        case 1:
        	myIndex = 1;
            if (oneFragment == null) 
            {
            	oneFragment = new GoldSetmealFragment();
                transaction.add(R.id.content, oneFragment, "one");
            } else 
            {
                transaction.show(oneFragment);
            }
            break;
        case 2:
        	myIndex = 2;
            if (twoFragment == null) 
            {
            	twoFragment = new GoldBuyFragment();
                transaction.add(R.id.content, twoFragment, "two");
            } else 
            {
                transaction.show(twoFragment);
            }
            break;
        }
        // commitAllowingStateLoss lets the switch run even after state has been saved, though such
        // a change may not survive a restore.
        transaction.commitAllowingStateLoss();
    }
    
	/**
	 * Null fragments were never added, so they are skipped.
	 */
	private void hideFragments(FragmentTransaction transaction) 
	{
        if (oneFragment != null) 
        {
            transaction.hide(oneFragment);
        }
        if (twoFragment != null) 
        {
            transaction.hide(twoFragment);
        }
    }
	

	@Override
	public void onFinish(HttpMain http) {
	}
}
