/*
 * Shows a single-choice list of DialogEntity options from the "values" extra next to a count field
 * prefilled from "num", and hands the choice back to the caller as an activity result. onCreate
 * reads the extras and checks the option whose code equals "selcectCode". It then calls initViews
 * to wire the list, the count field and the buttons. Row taps go through MyOnItemClickListener,
 * which rewrites the shared code and name fields and the checked flags the adapter draws from. The
 * wancheng view checks the count only when the chosen code is "1", then returns code, name and the
 * count text with RESULT_OK.
 */
package com.common.jiepanshicenter.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.common.common.activity.MainContentActivity;
import com.common.common.app.AppManager;
import com.common.common.dialog.adapter.DialogDanXuanAdapter;
import com.common.common.dialog.domain.DialogEntity;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.common.utils.StringUtils;
import com.common.jiepanxia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用的选择框
 */
public class DialogDanXuanGenDanQuanActivity extends MainContentActivity implements View.OnClickListener,OnHttpFinishListener{

    private DialogDanXuanAdapter adapter;
    private LinearLayout layout_bian;
    private LinearLayout layout_content;

    /**
     * Replaced in onCreate by the "values" extra; the adapter and MyOnItemClickListener both use
     * this list, so checked flags set on its entries are what the rows show.
     */
    private List<DialogEntity> datas = new ArrayList<DialogEntity>();
    private ListView listView;

    /**
     * code and name carry the current choice into the result intent.
     */
    private String code;
    private String name;

    private String selcectCode;

    /**
     * Starting text for the count field; it becomes the empty string when StringUtils.isEmpty
     * reports no value.
     */
    private String num;

    private TextView text;

    private TextView wancheng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_danxuan_gendanquan_activity);
        datas = (List<DialogEntity>) getIntent().getSerializableExtra("values");
        selcectCode = getIntent().getStringExtra("selcectCode");
        // Falling back to "" keeps the equals test below from receiving null.
        if (StringUtils.isEmpty(selcectCode)) {
            selcectCode = "";
        }

        num = getIntent().getStringExtra("num");
        if (StringUtils.isEmpty(num)) {
            num = "";
        }



        // Every option whose code matches is checked, so duplicate codes in "values" are all shown
        // as selected; the preselected option is the choice until another is tapped.
        for (DialogEntity entity : datas) {
            if (entity.getCode().equals(selcectCode)) {
                entity.setChecked(true);
                code = entity.getCode();
                name = entity.getName();
            }
        }

        // Views are built after the flags are set, so the first draw already shows the
        // preselection.
        initViews();
        AppManager.getAppManager().addActivity(this);
    }

    /**
     * 重试,重写这个方法
     */
    @Override
    public void tryagain(){
        super.tryagain();
    }

    private void initViews() {
        layout_bian = (LinearLayout) findViewById(R.id.layout_bian);
        layout_content = (LinearLayout) findViewById(R.id.layout_content);

        adapter = new DialogDanXuanAdapter(this, appContext, datas);

        listView = (ListView) findViewById(R.id.listview);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new MyOnItemClickListener());

        text = (TextView) findViewById(R.id.text);
        text.setText(num);

        wancheng =(TextView) findViewById(R.id.wancheng);
        wancheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // code and name are those of the preselected option until an item is tapped; null
                // when none was preselected.
                Intent intent = new Intent();
                intent.putExtra("code", code);
                intent.putExtra("name", name);

                String countString =text.getText().toString();
                // Only code "1" demands a count; any other choice returns the field text as it is,
                // even when it is empty.
                if ("1".equals(code)) {
                    if (countString == null) {
                        appContext.showHanderMessage("请填写跟单券数量");
                        return;
                    }
                    if (countString.equals("")) {
                        appContext.showHanderMessage("请填写跟单券数量");
                        return;
                    }

                    // Text that is not a plain integer, or that exceeds int range (for example
                    // "99999999999"), is refused like zero and a negative value.
                    int count;
                    try {
                        count = Integer.parseInt(countString);
                    } catch (NumberFormatException e) {
                        count = 0;
                    }
                    // For example "5" passes, while "0", "-2" and "abc" (parsed as 0) show the
                    // message and keep the dialog open.
                    if (count <= 0) {
                        appContext.showHanderMessage("请输入大于0的跟单券数量");
                        return;
                    }
                }
                // The raw text, not the parsed int, goes back to the caller.
                intent.putExtra("text", countString);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        layout_bian.setOnClickListener(this);
        // layout_content shares this listener but falls to the default branch, so taps on it do
        // nothing.
        layout_content.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_bian:
                // Finishing here without setResult gives the caller RESULT_CANCELED.
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Left empty; this class issues no HTTP requests.
     */
    @Override
    public void onFinish(HttpMain http) {

    }

    class MyOnItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position indexes straight into datas, which assumes the list has no header rows.
            DialogEntity detail = datas.get(position);
            code = detail.getCode();
            name = detail.getName();
            // Every entry is re-flagged so only options carrying the tapped code stay checked,
            // then the adapter redraws.
            for (DialogEntity entity : datas) {
                if (entity.getCode().equals(detail.getCode())) {
                    entity.setChecked(true);
                }else {
                    entity.setChecked(false);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

}
