/*
 * Offers a single-choice list of DialogEntity options from the "values" extra beside a message
 * field prefilled from "msg", and returns the choice and message text to the caller. onCreate
 * reads the extras and checks the option whose code equals "selcectCode", then initViews binds the
 * list, the message field and the click handlers. MyOnItemClickListener updates the shared code
 * and name fields and the entries' checked flags that the adapter renders. The wancheng view
 * requires a non-empty message only when the chosen code is "1", then returns code, name and
 * "xiaoxi" with RESULT_OK.
 */
package com.common.jiepanshicenter.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.common.activity.MainContentActivity;
import com.common.common.dialog.adapter.DialogDanXuanAdapter;
import com.common.common.dialog.domain.DialogEntity;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.common.utils.StringUtils;
import com.common.jiepanshicenter.MyListView;
import com.common.jiepanxia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用的选择框
 */
public class DialogDanXuanWeiXinXiaoXiActivity extends MainContentActivity implements View.OnClickListener,OnHttpFinishListener{

    private DialogDanXuanAdapter adapter;
    private LinearLayout layout_bian;
    private LinearLayout layout_content;

    /**
     * Replaced by the "values" extra in onCreate; the adapter and the item listener share it, so
     * checked flags written to its entries drive what the rows display.
     */
    private List<DialogEntity> datas = new ArrayList<DialogEntity>();
    private MyListView listView;

    /**
     * The chosen option's code and name, sent back in the result; null until a preselection
     * matches or a row is tapped.
     */
    private String code;
    private String name;

    private String selcectCode;

    /**
     * Initial message text; a null extra becomes "", and an empty string is kept as it is.
     */
    private String msg;

    private TextView xiaoxi;

    private TextView wancheng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_danxuan_weixinxiaoxi_activity);
        datas = (List<DialogEntity>) getIntent().getSerializableExtra("values");
        msg = getIntent().getStringExtra("msg");
        if (msg == null) {
            msg = "";
        }
        selcectCode = getIntent().getStringExtra("selcectCode");
        // The "" fallback means the equals test below never gets null.
        if (StringUtils.isEmpty(selcectCode)) {
            selcectCode = "";
        }

        // Items whose code equals selcectCode show as checked and give code and name, which a tapped
        // item replaces.
        for (DialogEntity entity : datas) {
            if (entity.getCode().equals(selcectCode)) {
                entity.setChecked(true);
                code = entity.getCode();
                name = entity.getName();
            }
        }
        // initViews comes after the preselection loop so the first render already shows the
        // checked row.
        initViews();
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

        listView = (MyListView) findViewById(R.id.listview);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new MyOnItemClickListener());


        xiaoxi = (TextView) findViewById(R.id.xiaoxi);
        xiaoxi.setText(msg);

        wancheng =(TextView) findViewById(R.id.wancheng);
        wancheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("code", code);
                intent.putExtra("name", name);

                // The message is read when the button is pressed, so edits made in the field are
                // what get returned.
                String xiaoxiString =xiaoxi.getText().toString();

                // Only code "1" needs a message; any other choice sends the text back even if it
                // is empty.
                if ("1".equals(code)) {
                    if (xiaoxiString == null) {
                        appContext.showHanderMessage("请填写消息内容");
                        return;
                    }
                    // Only the exact empty string is refused; a message of spaces, such as "  ",
                    // passes this check.
                    if (xiaoxiString.equals("")) {
                        appContext.showHanderMessage("请填写消息内容");
                        return;
                    }
                }
                // The message is returned under "xiaoxi" in every case that reaches this line.
                intent.putExtra("xiaoxi", xiaoxiString);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        layout_bian.setOnClickListener(this);
        // layout_content also routes to onClick, where its id matches no case, so tapping it does
        // nothing.
        layout_content.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_bian:
                // Finishing without setResult gives the caller RESULT_CANCELED.
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void onFinish(HttpMain http) {

    }

    class MyOnItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position is used directly as an index into datas.
            DialogEntity detail = datas.get(position);
            code = detail.getCode();
            name = detail.getName();
            // Only entries carrying the tapped code remain checked; all others are cleared before
            // the adapter redraws.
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
