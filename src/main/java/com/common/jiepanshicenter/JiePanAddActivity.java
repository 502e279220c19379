/*
 * Android screen where a user writes a post with text, an optional JPEG picture and a chosen
 * exchange product, sets several yes/no options, and submits it in one save request. onCreate adds
 * the layout, binds the views and starts an init request; onFinish turns that response into the
 * phrase and product choice lists. Each option row opens a single-choice dialog activity through
 * startActivityForResult, and onActivityResult writes the returned code into a String field and
 * updates the row label. save sends those fields to the save request, and the inherited pause flag
 * blocks a second submit until onFinish clears it.
 */
package com.common.jiepanshicenter;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.common.activity.MainContentActivity;
import com.common.common.app.AppManager;
import com.common.common.dialog.DialogDanXuanActivity;
import com.common.common.dialog.domain.DialogEntity;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.common.photoselect.util.ImageManager2;
import com.common.common.utils.CommonUtil;
import com.common.common.utils.StringUtils;
import com.common.jiepanshicenter.dialog.DialogDanXuanShouFeiActivity;
import com.common.jiepanshicenter.dialog.DialogDanXuanWeiXinXiaoXiActivity;
import com.common.jiepanshicenter.domain.JiePanInit;
import com.common.jiepanshicenter.domain.Phrase;
import com.common.jiepanshicenter.domain.Trade;
import com.common.jiepanshicenter.http.HttpSearchJiePanInit;
import com.common.jiepanshicenter.http.HttpanalyzeMsgSave;
import com.common.jiepanxia.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @description 解盘添加页面
 */
public class JiePanAddActivity extends MainContentActivity implements View.OnClickListener, OnHttpFinishListener {

    /**
     * Rows that show the current choice for each option; select_pic and wancheng are tapped to
     * pick a picture and to submit.
     */
    private TextView select_pic, changyongyu, pinzhong, tongbufangjian, shifoushoufei, shifouzhiding, wancheng, weixinxiaoxi, tongbu;

    private EditText content;

    private ImageView image;

    private RelativeLayout layout_changyongyu, layout_pinzhong, layout_shoufei, layout_zhiding, layout_weixinxiaoxi, layout_tongbu;

    /**
     * Selections sent by save, as strings. The yes/no options use "0" for no and "1" for yes and
     * start at "0". An empty pinzhongCode means no product is chosen yet, and save refuses to
     * submit in that state. changyongyuString holds the id of the phrase most recently appended to
     * the text.
     */
    private String changyongyuString = "", pinzhongCode = "", tongbufangjianCode = "0", tongbufangjianID = "", shifoushoufeiCode = "0", shifoushoufeibiaoti = "", shifoushoufeijinbi = "", shifouzhidingString = "0", weixinxiaoxiString = "0",xiaoxiString="",tongbuString="0";

    /**
     * Phrase choices, filled from the init response in onFinish; until that response arrives the
     * list is empty.
     */
    List<DialogEntity> dialogEntities_changyongyu = new ArrayList<DialogEntity>();

    /**
     * Product choices, filled in onFinish; each entry also carries the product's sync room id and
     * name as fushucode and fushuname.
     */
    List<DialogEntity> dialogEntities_pinzhong = new ArrayList<DialogEntity>();


    /**
     * Room-sync row, shown or hidden by onActivityResult depending on whether the chosen product
     * has a sync room.
     */
    private LinearLayout layout_tongbufangjian;

    private TextView tongbufangjian_text;

    /**
     * Local file path of the picked picture; it stays null until a picture is chosen and is passed
     * to the save request as it is.
     */
    private String pic_path;


	/** API19及以后取图片的方式 */
	public static final int SELECT_PIC_KITKAT = 40;
	/** API19之前取图片的方式 */
	public static final int SELECT_PIC = 50;


    /**
     * Request codes 0 to 6 for the option dialogs; they differ from SELECT_PIC_KITKAT (40) and
     * SELECT_PIC (50), so one switch in onActivityResult can tell every result apart.
     */
    private static final int RESULTCODE_收费 = 0;

    private static final int RESULTCODE_置顶 = 1;

    private static final int RESULTCODE_常用语 = 2;

    private static final int RESULTCODE_品种 = 3;

    private static final int RESULTCODE_同步房间 = 4;

    private static final int RESULTCODE_是否同步文章 = 5;

    private static final int RESULTCODE_是否微信消息 = 6;

    /**
     * Title row, visible only while article sync is set to yes.
     */
    private RelativeLayout layout_biaoti;

    private TextView biaoti;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflated layout must be added to main_content before inits runs, because
        // findViewById only finds views that are already in the hierarchy.
        view = inflater.inflate(R.layout.jiepan_add_activity, null);
        main_content.addView(view);
        title.setText("解盘侠");
        inits();

        // Starts loading the phrase and product lists; the result comes back through onFinish on
        // this activity.
        new HttpSearchJiePanInit(context, appContext, "", this).execute();

        AppManager.getAppManager().addActivity(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Binds every view field and makes this activity the click listener for each tappable row; the
     * view fields stay null until this runs.
     */
    private void inits() {
        select_pic = (TextView) findViewById(R.id.select_pic);
        image = (ImageView) findViewById(R.id.image);
        content = (EditText) findViewById(R.id.content);
        layout_changyongyu = (RelativeLayout) findViewById(R.id.layout_changyongyu);
        changyongyu = (TextView) findViewById(R.id.changyongyu);
        layout_pinzhong = (RelativeLayout) findViewById(R.id.layout_pinzhong);
        pinzhong = (TextView) findViewById(R.id.pinzhong);
        layout_tongbufangjian = (LinearLayout) findViewById(R.id.layout_tongbufangjian);
        tongbufangjian_text = (TextView) findViewById(R.id.tongbufangjian_text);
        tongbufangjian = (TextView) findViewById(R.id.tongbufangjian);
        layout_shoufei = (RelativeLayout) findViewById(R.id.layout_shoufei);
        shifoushoufei = (TextView) findViewById(R.id.shifoushoufei);
        layout_zhiding = (RelativeLayout) findViewById(R.id.layout_zhiding);
        shifouzhiding = (TextView) findViewById(R.id.shifouzhiding);
        layout_weixinxiaoxi= (RelativeLayout)findViewById(R.id.layout_weixinxiaoxi);
        weixinxiaoxi= (TextView)findViewById(R.id.weixinxiaoxi);
        layout_tongbu= (RelativeLayout)findViewById(R.id.layout_tongbu);
        tongbu= (TextView)findViewById(R.id.tongbu);

        layout_biaoti= (RelativeLayout)findViewById(R.id.layout_biaoti);
        biaoti= (TextView)findViewById(R.id.biaoti);


        wancheng = (TextView) findViewById(R.id.wancheng);
        select_pic.setOnClickListener(this);
        layout_changyongyu.setOnClickListener(this);
        layout_pinzhong.setOnClickListener(this);
        layout_tongbufangjian.setOnClickListener(this);
        layout_shoufei.setOnClickListener(this);
        layout_zhiding.setOnClickListener(this);
        layout_weixinxiaoxi.setOnClickListener(this);
        layout_tongbu.setOnClickListener(this);

        layout_biaoti.setOnClickListener(this);

        wancheng.setOnClickListener(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }


    /**
     * Sends each click to its handler by view id; ids not listed here are ignored.
     */
    @Override
    public void onClick(View v) {
        if (v != null) {
            switch (v.getId()) {
                case R.id.select_pic:
                    pic();
                    break;
                case R.id.wancheng:
                    save();
                    break;
                case R.id.layout_changyongyu:
                    selectChangyongyu();
                    break;
                case R.id.layout_pinzhong:
                    selectPinzhong();
                    break;
                case R.id.layout_shoufei:
                    selectShouFei();
                    break;
                case R.id.layout_zhiding:
                    selectZhiDing();
                    break;
                case R.id.layout_tongbufangjian:
                    selectTongbufangjian();
                    break;
                case R.id.layout_weixinxiaoxi:
                    selectXiaoXi();
                    break;
                case R.id.layout_tongbu:
                    selectTongBu();
                    break;
            }
        }
    }

    /**
     * Requires a product before submitting. The pause flag is set before the request starts and
     * cleared in onFinish, so repeated taps on wancheng start only one save request at a time.
     */
    private void save() {
        if (pinzhongCode.equals("")) {
            appContext.showHanderMessage("请选择交易所品种");
        } else {
            if (!pause) {
                pause = true;
                // Arguments are passed by position, so their order has to stay as it is. pic_path
                // is null when no picture was chosen, and the title is empty unless article sync
                // was turned on.
                new HttpanalyzeMsgSave(context, appContext, "", this).execute(userID, content.getText().toString(), shifoushoufeiCode, shifoushoufeijinbi, shifoushoufeibiaoti, shifouzhidingString, weixinxiaoxiString,xiaoxiString, pinzhongCode, tongbufangjianCode, tongbufangjianID, pic_path, tongbuString,biaoti.getText().toString());
            }
        }
    }

    /**
     * Offers no ("0") or yes ("1") for charging. The current code, coin amount and title go to the
     * dialog so it opens with the earlier choice filled in; the key "selcectCode" is spelled this
     * way and must match the dialogs that read it.
     */
    private void selectShouFei() {
        List<DialogEntity> dialogEntities = new ArrayList<DialogEntity>();
        DialogEntity dialogEntity = new DialogEntity("否", "0");
        dialogEntities.add(dialogEntity);
        DialogEntity dialogEntity1 = new DialogEntity("是", "1");
        dialogEntities.add(dialogEntity1);

        Intent intent = new Intent(JiePanAddActivity.this, DialogDanXuanShouFeiActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("values", (Serializable) dialogEntities);
        bundle.putString("selcectCode", shifoushoufeiCode);
        bundle.putString("num", shifoushoufeijinbi);
        bundle.putString("biaotis", shifoushoufeibiaoti);
        intent.putExtras(bundle);
        startActivityForResult(intent, RESULTCODE_收费);
    }

    /**
     * Same no/yes list for pinning, shown in the generic single-choice dialog with the current pin
     * code marked.
     */
    private void selectZhiDing() {
        List<DialogEntity> dialogEntities = new ArrayList<DialogEntity>();
        DialogEntity dialogEntity = new DialogEntity("否", "0");
        dialogEntities.add(dialogEntity);
        DialogEntity dialogEntity1 = new DialogEntity("是", "1");
        dialogEntities.add(dialogEntity1);

        Intent intent = new Intent(JiePanAddActivity.this, DialogDanXuanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("values", (Serializable) dialogEntities);
        bundle.putString("selcectCode", shifouzhidingString);
        intent.putExtras(bundle);
        startActivityForResult(intent, RESULTCODE_置顶);


    }

    /**
     * No current code is passed, because a chosen phrase is appended to the text rather than kept
     * as a lasting selection.
     */
    private void selectChangyongyu() {
        Intent intent = new Intent(JiePanAddActivity.this, DialogDanXuanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("values", (Serializable) dialogEntities_changyongyu);
        intent.putExtras(bundle);
        startActivityForResult(intent, RESULTCODE_常用语);
    }

    /**
     * Opens the product list loaded in onFinish, with the current product code marked; if init has
     * not finished, the list is empty.
     */
    private void selectPinzhong() {
        Intent intent = new Intent(JiePanAddActivity.this, DialogDanXuanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("values", (Serializable) dialogEntities_pinzhong);
        bundle.putString("selcectCode", pinzhongCode);
        intent.putExtras(bundle);
        startActivityForResult(intent, RESULTCODE_品种);
    }

    /**
     * No/yes choice for syncing to the product's room; it can only be reached while that row is
     * visible.
     */
    private void selectTongbufangjian() {
        List<DialogEntity> dialogEntities = new ArrayList<DialogEntity>();
        DialogEntity dialogEntity = new DialogEntity("否", "0");
        dialogEntities.add(dialogEntity);
        DialogEntity dialogEntity1 = new DialogEntity("是", "1");
        dialogEntities.add(dialogEntity1);

        Intent intent = new Intent(JiePanAddActivity.this, DialogDanXuanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("values", (Serializable) dialogEntities);
        bundle.putString("selcectCode", tongbufangjianCode);
        intent.putExtras(bundle);
        startActivityForResult(intent, RESULTCODE_同步房间);
    }

    /**
     * No/yes choice for syncing the article; the answer also decides whether the title row is
     * shown.
     */
    private void selectTongBu() {
        List<DialogEntity> dialogEntities = new ArrayList<DialogEntity>();
        DialogEntity dialogEntity = new DialogEntity("否", "0");
        dialogEntities.add(dialogEntity);
        DialogEntity dialogEntity1 = new DialogEntity("是", "1");
        dialogEntities.add(dialogEntity1);
        Intent intent = new Intent(JiePanAddActivity.this, DialogDanXuanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("values", (Serializable) dialogEntities);
        bundle.putString("selcectCode", tongbuString);
        intent.putExtras(bundle);
        startActivityForResult(intent, RESULTCODE_是否同步文章);
    }

    /**
     * No/yes choice for sending a message, in a dialog that also receives the current message text
     * so it can be edited.
     */
    private void selectXiaoXi() {
        List<DialogEntity> dialogEntities = new ArrayList<DialogEntity>();
        DialogEntity dialogEntity = new DialogEntity("否", "0");
        dialogEntities.add(dialogEntity);
        DialogEntity dialogEntity1 = new DialogEntity("是", "1");
        dialogEntities.add(dialogEntity1);

        Intent intent = new Intent(JiePanAddActivity.this, DialogDanXuanWeiXinXiaoXiActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("values", (Serializable) dialogEntities);
        bundle.putString("msg", xiaoxiString);
        bundle.putString("selcectCode", weixinxiaoxiString);
        intent.putExtras(bundle);
        startActivityForResult(intent, RESULTCODE_是否微信消息);
    }


    /**
     * Cancelled results are ignored. In each option case, state changes only when data is present
     * and the returned name is not empty, so a result without a name keeps the previous choice.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case RESULTCODE_收费:
                    if (data != null) {
                        String code = data.getStringExtra("code");
                        String name = data.getStringExtra("name");
                        String biaoti=data.getStringExtra("biaoti");
                        String jinbi=data.getStringExtra("jinbi");

                        if (name != null && !name.equals("")) {
                            // For a charged post the coin amount is added to the label; for
                            // example code "1", name "是" and jinbi "10" show "是(10)", while code
                            // "0" shows only the name.
                            if (code.equals("1")) {
                                shifoushoufei.setText(name+"("+jinbi+")");
                            } else {
                                shifoushoufei.setText(name);
                            }
                            shifoushoufeiCode = code;
                            shifoushoufeibiaoti = biaoti;
                            shifoushoufeijinbi = jinbi;
                        }
                    }
                    break;
                case RESULTCODE_置顶:
                    if (data != null) {
                        String code = data.getStringExtra("code");
                        String name = data.getStringExtra("name");
                        if (name != null && !name.equals("")) {
                            shifouzhiding.setText(name);
                            shifouzhidingString = code;
                        }
                    }
                    break;
                case RESULTCODE_常用语:
                    if (data != null) {
                        String code = data.getStringExtra("code");
                        String name = data.getStringExtra("name");
                        if (name != null && !name.equals("")) {
                            // The phrase is appended to the existing text, not put in its place;
                            // text "abc" plus phrase "xyz" becomes "abcxyz".
                            String typed = content.getText().toString();
                            content.setText(typed + name);
                            changyongyuString = code;
                        }
                    }
                    break;
                case RESULTCODE_品种:
                    if (data != null) {
                        String code = data.getStringExtra("code");
                        String name = data.getStringExtra("name");
                        String fushucode = data.getStringExtra("fushucode");
                        String fushuname = data.getStringExtra("fushuname");
                        if (name != null && !name.equals("")) {
                            pinzhong.setText(name);
                            pinzhongCode = code;
                            // The product's fushucode decides whether the sync-room row is shown.
                            // When it is empty, the row is hidden, room sync goes back to no and
                            // tongbufangjianID is cleared, so no room sync is sent for that product.
                            if (!StringUtils.isEmpty(fushucode)) {
                                layout_tongbufangjian.setVisibility(View.VISIBLE);
                                tongbufangjian_text.setText("同步到" + fushuname + "房间");
                                tongbufangjianID = fushucode;
                            } else {
                                layout_tongbufangjian.setVisibility(View.GONE);
                                // The label is still set while the row is hidden, so it reads
                                // correctly if a later product shows the row again.
                                tongbufangjian_text.setText("同步到" + fushuname + "房间");
                                tongbufangjian.setText("否");
                                tongbufangjianCode = "0";
                                tongbufangjianID = "";
                            }
                        }
                    }
                    break;
                case RESULTCODE_同步房间:
                    if (data != null) {
                        String code = data.getStringExtra("code");
                        String name = data.getStringExtra("name");
                        if (name != null && !name.equals("")) {
                            tongbufangjian.setText(name);
                            tongbufangjianCode = code;
                        }
                    }
                    break;
                case RESULTCODE_是否同步文章:
                    if (data != null) {
                        String code = data.getStringExtra("code");
                        String name = data.getStringExtra("name");
                        if (name != null && !name.equals("")) {
                            tongbu.setText(name);
                            tongbuString=code;
                            // Choosing yes shows the title row; choosing no hides it.
                            if(code.equals("1")){
                                layout_biaoti.setVisibility(View.VISIBLE);
                            }else{
                                layout_biaoti.setVisibility(View.GONE);
                                // Clearing the title when sync is turned off means save sends an
                                // empty title instead of text typed earlier.
                                biaoti.setText("");
                            }
                        }
                    }
                    break;
                case RESULTCODE_是否微信消息:
                    if (data != null) {
                        String code = data.getStringExtra("code");
                        String name = data.getStringExtra("name");
                        String xiaoxi=data.getStringExtra("xiaoxi");
                        if (name != null && !name.equals("")) {
                            weixinxiaoxi.setText(name);
                            weixinxiaoxiString=code;
                            // The message text from the dialog is stored together with the yes/no
                            // code, and save sends both.
                            xiaoxiString=xiaoxi;
                        }
                    }
                    break;
                // Newer picker result: CommonUtil.getPath turns the returned content URI into a
                // file path, and the picture is then shown in the image view as a preview.
                case SELECT_PIC_KITKAT:
					Uri originalUri = data.getData(); // 获得图片的uri
					pic_path = CommonUtil.getPath(getApplicationContext(),originalUri);
					System.out.println("本地filePath:" + pic_path);
					ImageManager2.from(context).displayImage(image,
							pic_path, R.drawable.photoselect_pic_default,50,50);
					break;
				// Older picker result: the path is read from the MediaStore DATA column of the
				// returned URI. Any exception is printed and the screen carries on, so pic_path
				// keeps whatever value it last received.
				case SELECT_PIC:
					try {
						String[] proj = { MediaStore.Images.Media.DATA };
						Uri mImageCaptureUri = data.getData();

						// 查询多媒体数据库
						Cursor cursor = managedQuery(mImageCaptureUri, proj,
								null, null, null);
						// 获取图片路径所在列的索引
						int column_index = cursor
								.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
						// 将光标移至开头 ，这个很重要，不小心很容易引起越界
						cursor.moveToFirst();
						// 最后根据索引值获取图片路径
						pic_path = cursor.getString(column_index);
						// The preview uses photoselect_pic_default as its placeholder image.
						ImageManager2.from(context).displayImage(image,
								pic_path, R.drawable.photoselect_pic_default,50,50);
						System.out.println("本地filePath:" + pic_path);
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				default:
					break;
            }
        }
    }

    /**
     * Both branches build the same JPEG-only GET_CONTENT intent and differ only in request code;
     * that code picks which branch of onActivityResult resolves the returned URI.
     */
    private void pic() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Intent getImageByalbum = new Intent(Intent.ACTION_GET_CONTENT);
			getImageByalbum.addCategory(Intent.CATEGORY_OPENABLE);
			getImageByalbum.setType("image/jpeg");
			startActivityForResult(getImageByalbum, SELECT_PIC_KITKAT);
		} else {
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.setType("image/jpeg");
			startActivityForResult(intent, SELECT_PIC);
		}
    }


    /**
     * Handles both requests started by this screen and tells them apart by their type.
     */
    @Override
    public void onFinish(HttpMain http) {
        if (http instanceof HttpSearchJiePanInit) {
            HttpSearchJiePanInit searchJiePanInit = (HttpSearchJiePanInit) http;
            if (!searchJiePanInit.isSuccess) {
                // A failed init shows the error view and leaves both choice lists empty.
                updateErrorView();
            } else {
                if (searchJiePanInit.isSuccess) {
                    JiePanInit init = searchJiePanInit.getResult();
                    //常用语
                    for (Phrase phrase : init.getPhraseList()) {
                        // Each phrase becomes a choice whose name is the phrase text and whose
                        // code is its id; that code comes back as changyongyuString.
                        DialogEntity dialogEntity = new DialogEntity(phrase.getContent(), phrase.getId());
                        dialogEntities_changyongyu.add(dialogEntity);
                    }

                    //品种
                    List<Trade> trades = init.getTradeList();
                    for (Trade trade : trades) {
                        DialogEntity dialogEntity = new DialogEntity(trade.getTradename(), trade.getTradeid());
                        // The product case in onActivityResult reads these values back as the
                        // fushucode and fushuname extras to decide whether the room-sync row is
                        // shown.
                        dialogEntity.setFushucode(trade.getSynRoomId());
                        dialogEntity.setFushuname(trade.getSynRoomName());
                        dialogEntities_pinzhong.add(dialogEntity);
                    }

                    updateSuccessView();
                }
            }
        } else if (http instanceof HttpanalyzeMsgSave) {
            // pause is cleared whether the save succeeds or fails, so the user can submit again
            // after a failure.
            pause = false;
            HttpanalyzeMsgSave analyzeMsgSave = (HttpanalyzeMsgSave) http;
            if (analyzeMsgSave.isSuccess) {
                // The screen closes only after a successful save; after a failure it stays open
                // with everything the user entered.
                finish();
            }

        }

    }
}
