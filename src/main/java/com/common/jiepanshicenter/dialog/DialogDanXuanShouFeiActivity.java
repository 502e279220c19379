/*
 * Presents a single-choice list of DialogEntity options from the "values" extra together with a
 * title field and a coin-amount field, and returns the choice plus both texts to the calling
 * activity. onCreate reads the extras, substitutes "" for missing ones and checks the option whose
 * code equals "selcectCode", then initViews fills the list and fields and attaches the handlers.
 * MyOnItemClickListener keeps code, name and the entries' checked flags in step with the latest
 * tap. The wancheng view validates title and amount only when code is "1", then puts code, name,
 * "biaoti" and "jinbi" into the result with RESULT_OK.
 */
package com.common.jiepanshicenter.dialog;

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

/**
 * 通用的选择框
 */
public class DialogDanXuanShouFeiActivity extends MainContentActivity implements View.OnClickListener,OnHttpFinishListener{

    private DialogDanXuanAdapter adapter;
    private LinearLayout layout_bian;
    private LinearLayout layout_content;

    /**
     * Swapped in onCreate for the caller's list; the adapter and the item listener both work on
     * it, so flag changes made here show up in the rows.
     */
    private List<DialogEntity> datas = new ArrayList<DialogEntity>();
    private MyListView listView;

    /**
     * The current selection, sent back as "code" and "name"; null until a matching preselection or
     * a tap sets it.
     */
    private String code;
    private String name;

    private String selcectCode;

    /**
     * num prefills the coin field and biaotis prefills the title field; each is "" when its extra
     * is missing or empty.
     */
    private String num;
    private String biaotis;

    private TextView biaoti;
    private TextView jinbi;

    private TextView wancheng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_danxuan_shoufei_activity);
        datas = (List<DialogEntity>) getIntent().getSerializableExtra("values");
        selcectCode = getIntent().getStringExtra("selcectCode");
        // The "" fallback means the equals test in the loop below never gets null.
        if (StringUtils.isEmpty(selcectCode)) {
            selcectCode = "";
        }

        num = getIntent().getStringExtra("num");
        if (StringUtils.isEmpty(num)) {
            num = "";
        }

        biaotis = getIntent().getStringExtra("biaotis");
        if (StringUtils.isEmpty(biaotis)) {
            biaotis = "";
        }



        // The preselected option is the choice, code and name, until the user taps another.
        for (DialogEntity entity : datas) {
            if (entity.getCode().equals(selcectCode)) {
                entity.setChecked(true);
                code = entity.getCode();
                name = entity.getName();
            }
        }

        // initViews runs after the flags are set so the list first appears with the preselection
        // checked.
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

        listView = (MyListView) findViewById(R.id.listview);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new MyOnItemClickListener());
        adapter.notifyDataSetChanged();
        biaoti = (TextView) findViewById(R.id.biaoti);
        biaoti.setText(biaotis);

        jinbi = (TextView) findViewById(R.id.jinbi);
        jinbi.setText(num);

        wancheng =(TextView) findViewById(R.id.wancheng);
        wancheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("code", code);
                intent.putExtra("name", name);

                // Both fields are read at the moment of the tap, so edits made after opening are
                // what get validated and returned.
                String biaoString =biaoti.getText().toString();
                String jinbiString =jinbi.getText().toString();

                // Only code "1" triggers validation; with any other code the texts are returned
                // unchecked, blanks included.
                if ("1".equals(code)) {
                    // The title is tested first, so a blank title is reported even when the amount
                    // is also blank.
                    if (biaoString == null) {
                        appContext.showHanderMessage("请填写标题");
                        return;
                    }
                    if (biaoString.equals("")) {
                        appContext.showHanderMessage("请填写标题");
                        return;
                    }


                    if (jinbiString == null) {
                        appContext.showHanderMessage("请填写金币数量");
                        return;
                    }
                    if (jinbiString.equals("")) {
                        appContext.showHanderMessage("请填写金币数量");
                        return;
                    }

                    // Non-numeric or out-of-range text such as "1e3" or "3000000000", on which
                    // parseInt throws, is rejected like zero and a negative amount.
                    int jinbiNum;
                    try {
                        jinbiNum = Integer.parseInt(jinbiString);
                    } catch (NumberFormatException e) {
                        jinbiNum = 0;
                    }
                    // Tracing inputs: "20" gives 20 and passes; "0" and "-5" fail here; "abc"
                    // throws and becomes 0, so it fails too.
                    if (jinbiNum <= 0) {
                        appContext.showHanderMessage("请输入大于0的金币数量");
                        return;
                    }

                }
                // Both values go back as the strings typed, not as parsed numbers.
                intent.putExtra("biaoti", biaoString);
                intent.putExtra("jinbi", jinbiString);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        layout_bian.setOnClickListener(this);
        // The content panel is also wired to onClick, but its id hits the default branch, so
        // touching it leaves the dialog open.
        layout_content.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_bian:
                // No setResult precedes this finish, so the caller receives RESULT_CANCELED.
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Required by OnHttpFinishListener; nothing here starts a request, so it does nothing.
     */
    @Override
    public void onFinish(HttpMain http) {

    }

    class MyOnItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            DialogEntity detail = datas.get(position);
            code = detail.getCode();
            name = detail.getName();
            // Entries whose code matches the tapped one are checked and all others cleared,
            // keeping at most one code selected before the redraw.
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
