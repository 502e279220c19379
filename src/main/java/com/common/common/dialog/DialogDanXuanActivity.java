/*
 * Shows a single-choice list of DialogEntity items that arrive in the "values" extra, checks the
 * item whose code equals the "selcectCode" extra, and lets the user pick another one. The chosen
 * item's code, name, fushucode and fushuname sit in four activity fields: onCreate fills them from
 * the preselected entry and the item click listener overwrites them. Tapping wancheng returns them
 * as result extras with RESULT_OK, while tapping layout_bian closes the screen without setting a
 * result.
 */
package com.common.common.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.common.activity.MainContentActivity;
import com.common.common.app.AppManager;
import com.common.common.dialog.adapter.DialogDanXuanAdapter;
import com.common.common.dialog.domain.DialogEntity;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.common.utils.StringUtils;
import com.common.jiepanshicenter.MyListView;
import com.common.jiepanxia.R;

import java.util.ArrayList;
import java.util.List;

public class DialogDanXuanActivity extends MainContentActivity implements View.OnClickListener, OnHttpFinishListener {
	private List<DialogEntity> datas = new ArrayList<DialogEntity>();
	private MyListView listView;
	private DialogDanXuanAdapter adapter;
	private LinearLayout layout_content,layout_bian;
	private TextView wancheng;
	private String code,name,fushucode,fushuname;
	private String selcectCode;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_danxuan_activity);
		datas = (List<DialogEntity>) getIntent().getSerializableExtra("values");
		selcectCode = getIntent().getStringExtra("selcectCode");
		// A missing code becomes an empty string, so the equals check below always compares
		// against a non-null value.
		if(StringUtils.isEmpty(selcectCode)){
			selcectCode = "";
		}
		// The loop does not stop at the first match, so when several entries share the code, all
		// of them are checked and the fields keep the last one's values.
		for (DialogEntity entity : datas) {
			if(entity.getCode().equals(selcectCode)){
				entity.setChecked(true);
				code = entity.getCode();
				name = entity.getName();
				fushucode = entity.getFushucode();
				fushuname = entity.getFushuname();
			}
		}
		initViews();
		AppManager.getAppManager().addActivity(this);
	}

	/**
	 * This only delegates to the superclass.
	 */
	@Override
	public void tryagain() {
		super.tryagain();
	}
	
	private void initViews() {
		layout_bian = (LinearLayout) findViewById(R.id.layout_bian);
		layout_content = (LinearLayout) findViewById(R.id.layout_content);
		adapter = new DialogDanXuanAdapter(this, appContext, datas);
		listView = (MyListView) findViewById(R.id.listview);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new MyOnItemClickListener());
		adapter.notifyDataSetChanged();
		wancheng = (TextView) findViewById(R.id.wancheng);
		wancheng.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// If no entry matched on open and none was clicked, all four extras are null.
				Intent intent = new Intent();
				intent.putExtra("code", code);
				intent.putExtra("name",name);
				intent.putExtra("fushucode", fushucode);
				intent.putExtra("fushuname", fushuname);
				setResult(RESULT_OK, intent);
				finish();
			}
		});
		layout_bian.setOnClickListener(this);
		layout_content.setOnClickListener(this);
	}

	/**
	 * layout_content is also routed here, but it has no case, so its clicks do nothing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_bian:
			finish();
			break;
		}
	}

	/**
	 * Stores the clicked entry in the result fields, then checks every entry with the same code
	 * and unchecks the rest. For example, with codes A, B and C, clicking position 1 leaves only B
	 * checked before the adapter redraws.
	 */
	class MyOnItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			DialogEntity detail = datas.get(position);
			code = detail.getCode();
			name = detail.getName();
			fushucode = detail.getFushucode();
			fushuname = detail.getFushuname();
			for (DialogEntity entity : datas) {
				if (entity.getCode().equals(detail.getCode())) {
					entity.setChecked(true);
				} else {
					entity.setChecked(false);
				}
			}
			adapter.notifyDataSetChanged();
		}

	}

	/**
	 * Intentionally empty, since this screen starts no HttpMain task.
	 */
	@Override
	public void onFinish(HttpMain http) {
		
	}
}
