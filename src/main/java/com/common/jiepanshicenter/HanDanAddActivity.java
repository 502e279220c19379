/*
 * Screen for adding a HanDan entry. It loads the trade-type and closable-order options, lets the
 * user pick each coded value in a single-choice dialog activity, and posts the form. Each picker
 * row goes through select or selectGenDanQuan, which start a dialog for a result. onActivityResult
 * copies the returned name into the row's text and the code into a String field. save checks those
 * fields and sends them with the typed values through HttpNotifySave. onFinish handles both
 * network replies: it fills the option lists from the init request and closes the page after a
 * successful save.
 */
package com.common.jiepanshicenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.common.activity.MainContentActivity;
import com.common.common.app.AppManager;
import com.common.common.dialog.DialogDanXuanActivity;
import com.common.common.dialog.domain.DialogEntity;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.jiepanshicenter.dialog.DialogDanXuanGenDanQuanActivity;
import com.common.jiepanshicenter.domain.ClearNumber;
import com.common.jiepanshicenter.domain.HanDanInit;
import com.common.jiepanshicenter.domain.Trade;
import com.common.jiepanshicenter.http.HttpNotifySave;
import com.common.jiepanshicenter.http.HttpSearchHanDanInit;
import com.common.jiepanxia.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @description 喊单添加页面
 */
public class HanDanAddActivity extends MainContentActivity implements View.OnClickListener, OnHttpFinishListener {

    private TextView gendanquan, pinzhong, jiaoyileixing, pingcangdanhao, weituoleixing, weixinxiaoxi, wancheng;

    /**
     * Free-text inputs whose text is sent as typed; save checks none of them.
     */
    private EditText dianwei, zhiyingdianwei, zhisundianwei, beizhu;

    /**
     * Containers for the picker rows; four of them are shown or hidden by the chosen trade type in
     * onActivityResult.
     */
    private RelativeLayout layout_gendanquan, layout_pinzhong, layout_jiaoyileixing, layout_pingcangdanhao, layout_weituoleixing, layout_weixinxiaoxi, layout_zhiyingdianwei, layout_zhisundianwei;

    /**
     * 跟单券和微信消息默认"否"（"0"）；交易类型 in/out/avg，委托类型 limited/present（HanDanAdapter 按这些值显示）。
     */
    private String isPayCode = "0", dbillNum = "", categoryId = "", tradeType = "", clearNumber = "", notifyId = "", entrust = "", wxFlag = "0";

    /**
     * Options for the trade-type picker, rebuilt from each successful init reply; the list stays
     * empty until then, so the picker opens with no choices.
     */
    List<DialogEntity> dialogEntities_pinzhong = new ArrayList<DialogEntity>();

    /**
     * Options for the close-order picker, filled in the same pass as dialogEntities_pinzhong.
     */
    List<DialogEntity> dialogEntities_pingcangdanhao = new ArrayList<DialogEntity>();

    /**
     * Request codes for the six pickers: each is passed to startActivityForResult and matched in
     * onActivityResult, so the values must stay distinct.
     */
    private static final int RESULTCODE_跟单券 = 0;

    private static final int RESULTCODE_品种 = 1;

    private static final int RESULTCODE_交易类型 = 2;

    private static final int RESULTCODE_平仓单号 = 3;

    private static final int RESULTCODE_委托类型 = 4;

    private static final int RESULTCODE_是否微信消息 = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // view, inflater, main_content and title are inherited from MainContentActivity; the
        // layout must be added to main_content before inits, or findViewById would not find its
        // rows.
        view = inflater.inflate(R.layout.handan_add_activity, null);
        main_content.addView(view);
        title.setText("解盘侠");
        inits();

        // 品种和可平仓的喊单
        new HttpSearchHanDanInit(context, appContext, "", this).execute();

        AppManager.getAppManager().addActivity(this);
    }

    private void inits() {
        layout_gendanquan = (RelativeLayout) findViewById(R.id.layout_gendanquan);
        gendanquan = (TextView) findViewById(R.id.gendanquan);
        layout_pinzhong = (RelativeLayout) findViewById(R.id.layout_pinzhong);
        pinzhong = (TextView) findViewById(R.id.pinzhong);
        layout_jiaoyileixing = (RelativeLayout) findViewById(R.id.layout_jiaoyileixing);
        jiaoyileixing = (TextView) findViewById(R.id.jiaoyileixing);
        layout_pingcangdanhao = (RelativeLayout) findViewById(R.id.layout_pingcangdanhao);
        pingcangdanhao = (TextView) findViewById(R.id.pingcangdanhao);
        layout_weituoleixing = (RelativeLayout) findViewById(R.id.layout_weituoleixing);
        weituoleixing = (TextView) findViewById(R.id.weituoleixing);
        layout_weixinxiaoxi = (RelativeLayout) findViewById(R.id.layout_weixinxiaoxi);
        weixinxiaoxi = (TextView) findViewById(R.id.weixinxiaoxi);
        dianwei = (EditText) findViewById(R.id.dianwei);
        layout_zhiyingdianwei = (RelativeLayout) findViewById(R.id.layout_zhiyingdianwei);
        zhiyingdianwei = (EditText) findViewById(R.id.zhiyingdianwei);
        layout_zhisundianwei = (RelativeLayout) findViewById(R.id.layout_zhisundianwei);
        zhisundianwei = (EditText) findViewById(R.id.zhisundianwei);
        beizhu = (EditText) findViewById(R.id.beizhu);
        wancheng = (TextView) findViewById(R.id.wancheng);

        // Only the picker rows and the finish button get a listener; the EditText fields need no
        // handler.
        layout_gendanquan.setOnClickListener(this);
        layout_pinzhong.setOnClickListener(this);
        layout_jiaoyileixing.setOnClickListener(this);
        layout_pingcangdanhao.setOnClickListener(this);
        layout_weituoleixing.setOnClickListener(this);
        layout_weixinxiaoxi.setOnClickListener(this);
        wancheng.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v != null) {
            switch (v.getId()) {
                case R.id.wancheng:
                    save();
                    break;
                case R.id.layout_gendanquan:
                    selectGenDanQuan();
                    break;
                case R.id.layout_pinzhong:
                    select(dialogEntities_pinzhong, categoryId, RESULTCODE_品种);
                    break;
                case R.id.layout_jiaoyileixing:
                    // Trade-type options are built fresh on each click; the code picked here
                    // drives the row toggling in onActivityResult.
                    select(entities("买入", "in", "卖出", "out", "平仓", "avg"), tradeType, RESULTCODE_交易类型);
                    break;
                case R.id.layout_pingcangdanhao:
                    select(dialogEntities_pingcangdanhao, notifyId, RESULTCODE_平仓单号);
                    break;
                case R.id.layout_weituoleixing:
                    select(entities("限价交易", "limited", "现价交易", "present"), entrust, RESULTCODE_委托类型);
                    break;
                case R.id.layout_weixinxiaoxi:
                    select(entities("否", "0", "是", "1"), wxFlag, RESULTCODE_是否微信消息);
                    break;
            }
        }
    }

    /**
     * Checks run in order and only the first missing choice is reported; for example, tradeType
     * "avg" with no order picked stops at the third message. Entrust, wxFlag and the typed fields
     * are never required.
     */
    private void save() {
        if (categoryId.equals("")) {
            appContext.showHanderMessage("请选择交易所品种");
        } else if (tradeType.equals("")) {
            appContext.showHanderMessage("请选择交易类型");
        } else if (tradeType.equals("avg") && notifyId.equals("")) {
            appContext.showHanderMessage("请选择平仓单号");
        } else {
            // pause 防止重复提交，onFinish 收到结果后清除
            if (!pause) {
                pause = true;
                // The thirteen values are passed positionally in this order, starting with the
                // inherited userID and ending with wxFlag.
                new HttpNotifySave(context, appContext, "", this).execute(userID, categoryId, isPayCode, dbillNum, tradeType, clearNumber, notifyId, entrust,
                        dianwei.getText().toString(), zhiyingdianwei.getText().toString(), zhisundianwei.getText().toString(), beizhu.getText().toString(), wxFlag);
            }
        }
    }

    /**
     * 名称、代码成对给出的选项
     */
    private List<DialogEntity> entities(String... nameCode) {
        // Strings come as name, code pairs, so the count must be even, or the last nameCode[i + 1]
        // read goes out of bounds; ("否","0","是","1") gives two entries.
        List<DialogEntity> dialogEntities = new ArrayList<DialogEntity>();
        for (int i = 0; i < nameCode.length; i += 2) {
            dialogEntities.add(new DialogEntity(nameCode[i], nameCode[i + 1]));
        }
        return dialogEntities;
    }

    /**
     * Hands the options and the current code to DialogDanXuanActivity under "values" and
     * "selcectCode"; the Serializable cast holds because every caller passes an ArrayList.
     */
    private void select(List<DialogEntity> dialogEntities, String selcectCode, int requestCode) {
        Intent intent = new Intent(HanDanAddActivity.this, DialogDanXuanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("values", (Serializable) dialogEntities);
        bundle.putString("selcectCode", selcectCode);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    private void selectGenDanQuan() {
        // Like select, but with fixed no/yes options; it also passes the current dbillNum as
        // "num", and the dialog returns a "text" extra with the choice.
        Intent intent = new Intent(HanDanAddActivity.this, DialogDanXuanGenDanQuanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("values", (Serializable) entities("否", "0", "是", "1"));
        bundle.putString("selcectCode", isPayCode);
        bundle.putString("num", dbillNum);
        intent.putExtras(bundle);
        startActivityForResult(intent, RESULTCODE_跟单券);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 取消（0）时保持原值；只有带名称的结果才算选择
        if (resultCode == RESULT_CANCELED || data == null) {
            return;
        }
        // Every picker returns its choice as the "code" and "name" extras.
        String code = data.getStringExtra("code");
        String name = data.getStringExtra("name");
        if (name == null || name.equals("")) {
            return;
        }
        switch (requestCode) {
            case RESULTCODE_跟单券:
                String text = data.getStringExtra("text");
                // Example: code "1", name "是" and text "3" show "是(3)"; any other code shows only
                // the name, and dbillNum takes text in both cases.
                if (code.equals("1")) {
                    gendanquan.setText(name + "(" + text + ")");
                } else {
                    gendanquan.setText(name);
                }
                isPayCode = code;
                dbillNum = text;
                break;
            case RESULTCODE_品种:
                pinzhong.setText(name);
                categoryId = code;
                break;
            case RESULTCODE_交易类型:
                jiaoyileixing.setText(name);
                tradeType = code;
                // 平仓只选平仓单号；买入卖出才有委托类型和止盈止损
                if (code.equals("avg")) {
                    layout_pingcangdanhao.setVisibility(View.VISIBLE);
                    layout_weituoleixing.setVisibility(View.GONE);
                    layout_zhiyingdianwei.setVisibility(View.GONE);
                    layout_zhisundianwei.setVisibility(View.GONE);
                    // Clearing entrust and the profit and stop texts means a save after switching
                    // to avg sends them empty.
                    entrust = "";
                    weituoleixing.setText("");
                    zhiyingdianwei.setText("");
                    zhisundianwei.setText("");
                } else {
                    layout_pingcangdanhao.setVisibility(View.GONE);
                    layout_weituoleixing.setVisibility(View.VISIBLE);
                    layout_zhiyingdianwei.setVisibility(View.VISIBLE);
                    layout_zhisundianwei.setVisibility(View.VISIBLE);
                    // Switching to buy or sell drops the chosen order, so a stale notifyId is
                    // never sent with in or out.
                    clearNumber = "";
                    notifyId = "";
                    pingcangdanhao.setText("");
                }
                break;
            case RESULTCODE_平仓单号:
                pingcangdanhao.setText(name);
                // The shown order number is kept as clearNumber and sent beside notifyId.
                clearNumber = name;
                notifyId = code;
                break;
            case RESULTCODE_委托类型:
                weituoleixing.setText(name);
                entrust = code;
                break;
            case RESULTCODE_是否微信消息:
                weixinxiaoxi.setText(name);
                wxFlag = code;
                break;
            default:
                break;
        }
    }

    @Override
    public void onFinish(HttpMain http) {
        // Both requests report here with this as listener; they are told apart by their type.
        if (http instanceof HttpSearchHanDanInit) {
            HttpSearchHanDanInit searchHanDanInit = (HttpSearchHanDanInit) http;
            if (!searchHanDanInit.isSuccess) {
                updateErrorView();
            } else {
                HanDanInit init = searchHanDanInit.getResult();
                // Clearing first means a reload through tryagain replaces the options instead of
                // appending duplicates.
                dialogEntities_pinzhong.clear();
                for (Trade trade : init.getTradeList()) {
                    dialogEntities_pinzhong.add(new DialogEntity(trade.getTradename(), trade.getTradeid()));
                }
                // 可平仓的喊单：显示单号，代码是喊单 id
                dialogEntities_pingcangdanhao.clear();
                for (ClearNumber number : init.getClearNumber()) {
                    dialogEntities_pingcangdanhao.add(new DialogEntity(number.getNotifyNum(), number.getNotifyId()));
                }
                updateSuccessView();
            }
        } else if (http instanceof HttpNotifySave) {
            // The lock is released on any save reply, so a failed save can be retried; only
            // success closes the page.
            pause = false;
            HttpNotifySave notifySave = (HttpNotifySave) http;
            if (notifySave.isSuccess) {
                finish();
            }
        }
    }

    @Override
    public void tryagain() {
        // Reruns the init request; onFinish then refills both option lists.
        new HttpSearchHanDanInit(context, appContext, "", this).execute();
    }
}
