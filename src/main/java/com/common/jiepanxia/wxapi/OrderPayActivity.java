/*
 * Starts a WeChat Pay payment for an order passed in through the launching Intent. onCreate reads
 * the order extras, registers the app with WeChat and, after a one-second background delay, posts
 * to handler2, which calls weixinPay; the confirm button reaches the same method through pay.
 * weixinPay signs the order fields, builds a unified-order XML body and posts it on a worker
 * thread, which hands the reply to handler on the main thread. handler parses that reply, signs a
 * second parameter set around the returned prepay_id, sends the PayReq to the WeChat client and
 * closes this screen and MyJinBiActivity.
 */
package com.common.jiepanxia.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.common.common.activity.MainContentActivity;
import com.common.common.app.AppManager;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.common.utils.Utils;
import com.common.jiepanxia.R;
import com.common.jiepanxia.wxapi.wxpay.Pay;
import com.common.usercenter.MyJinBiActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.SocketException;
import java.security.NoSuchAlgorithmException;
import java.util.SortedMap;
import java.util.TreeMap;

import org.apache.commons.lang.RandomStringUtils;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class OrderPayActivity extends MainContentActivity implements OnHttpFinishListener{


	private TextView querenzhifu;//确认支付
	private int pay_type=0;

	private RelativeLayout layout_weixin;//微信支付
	private ImageView weixin_xuanze;
	private RelativeLayout layout_zhifubao;//支付宝支付
	private ImageView zhifubao_xuanze;
	private RelativeLayout layout_huodao;//货到付款
	private ImageView huodaofukuan_xuanze;
    private IWXAPI api;

	/**
	 * Order extras, copied once in initCommonData; allprice must parse as a decimal number because
	 * weixinPay multiplies it by 100 for total_fee.
	 */
	private String order_id;
	private String order_no;
	private String allprice;
	private String shoping_des;
	private boolean is_visible_huodao;

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			view = inflater.inflate(R.layout.activity_zhifufangshi, null);
			main_content.addView(view);
			title.setText("支付");
			initCommonData();
			updateSuccessView();	
			regToWx();
			// The sleep runs on a plain thread so onCreate is not blocked; handler2 then starts
			// the payment on the main thread, where the button and Toast calls are made.
			new Thread() {
				public void run() {
					try {
						sleep(1000);
						handler2.sendEmptyMessage(1);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}.start();
			querenzhifu=(TextView) findViewById(R.id.querenzhifu);
			querenzhifu.setOnClickListener(OnClick);
			
			AppManager.getAppManager().addActivity(this);
		}


	/**
	 * Must run before weixinPay, which reads api at once; onCreate calls it before the delayed
	 * trigger is started.
	 */
	private void regToWx() {
		// 通过WXAPIFactory工厂，获取IWXAPI的实例
		api = WXAPIFactory.createWXAPI(this, appid, true);
		// 将该app注册到微信
		api.registerApp(appid);
	}
		
		//初始化数据
		private void initCommonData() {
			Intent intent=getIntent();
			order_id=intent.getStringExtra("order_id");
			order_no=intent.getStringExtra("order_no");
			allprice=intent.getStringExtra("allprice");
			shoping_des=intent.getStringExtra("shoping_des");
			// Defaults to true when the extra is absent.
			is_visible_huodao=intent.getBooleanExtra("is_visible_huodao", true);
			
		}

		
		
		private View.OnClickListener OnClick=new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.querenzhifu:
					try {
						pay();
					} catch (SocketException e) {
						e.printStackTrace();
					}
					break;
				default:
					break;
				}
			}
		};

		
		//1.确认支付
		private void pay() throws SocketException {
			//微信支付
			weixinPay();
		}
		
	/**
	 * Created during activity construction on the main thread, so weixinPay runs there when the
	 * delay thread posts to it.
	 */
	Handler handler2 = new Handler() {
		public void handleMessage(Message msg) {
			try {
				weixinPay();
			} catch (SocketException e) {
				e.printStackTrace();
			}
		};
	};
	
	
	/**
	 * Used by both signing steps: appid and mch_id go into the signed maps and the PayReq, and
	 * PARTNER_ID is passed to Pay.createSigns as the signing key.
	 */
	String appid="YOUR_WECHAT_APP_ID";
	String PARTNER_ID="YOUR_WECHAT_API_KEY";//APIKEY
	String mch_id="YOUR_MCH_ID";//商户ID
	String body="商品支付";
	
	
	
	//微信支付
	private  void weixinPay() throws SocketException {
		  // 检查微信版本是否支持微信支付
		boolean isPaySupported = api.getWXAppSupportAPI() >= 0x22000001;
		// Nothing is sent when the installed client reports a lower API level.
		if(!isPaySupported){
			appContext.showHanderMessage("您的微信客户端不支持微信支付");
			return;
		}
		
		  //生成签名
		String nonceStr = RandomStringUtils.random(8, "123456789");//随机字符串
		String notify_url="http://pay-notify.example:9000/tpartner-wx/wxPayController/notify.do";
		String out_trade_no=order_no;
		String spbill_create_ip=Utils.GetIpAddress();
		// total_fee is in the smallest currency unit; rounding instead of casting stops binary
		// error from losing one unit, e.g. "12.34" gives 1233.9999999999998, which rounds to 1234
		// rather than truncating to 1233. A null or non-numeric allprice throws here before any
		// request.
		int total_fee=(int)Math.round(Double.parseDouble(allprice)*100);
		String trade_type="APP";
		
		// TreeMap keeps keys in ascending order, which is also the field order of the XML below;
		// every XML field except sign is in this map, so a field added to one must be added to the
		// other.
		SortedMap<Object, Object> paramsMap2 = new TreeMap<Object, Object>();
		paramsMap2.put("appid", appid);
		paramsMap2.put("body", body);
		paramsMap2.put("mch_id", mch_id);
		paramsMap2.put("nonce_str", nonceStr);
		paramsMap2.put("notify_url",notify_url );
		paramsMap2.put("out_trade_no", out_trade_no);
		paramsMap2.put("spbill_create_ip",spbill_create_ip);
		paramsMap2.put("total_fee", total_fee);
		paramsMap2.put("trade_type", trade_type);
        String signs = "";
		try {
			signs = Pay.createSigns(paramsMap2,PARTNER_ID);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		String sign=signs;
		
		System.out.println("sign==="+signs);
		
		  //生成订单
		   StringBuilder sb = new StringBuilder();
           // Values are copied from the same variables that were signed, with sign appended last;
           // trade_type is written literally as APP, matching the signed value.
           sb.append("<xml>");
           sb.append("<appid>");
           sb.append(appid);
           sb.append("</appid>");
           sb.append("<body>");
           sb.append(body);
           sb.append("</body><mch_id>");
           sb.append(mch_id);
           sb.append("</mch_id><nonce_str>");
           sb.append(nonceStr);
           sb.append("</nonce_str><notify_url>"+notify_url+"</notify_url>");
           sb.append("<out_trade_no>");
           sb.append(out_trade_no);
           sb.append("</out_trade_no><spbill_create_ip>");
           sb.append(spbill_create_ip);
           sb.append("</spbill_create_ip><total_fee>");
           sb.append(total_fee);
           sb.append("</total_fee><trade_type>APP</trade_type><sign>");
           sb.append(sign);
           sb.append("</sign>");
           sb.append("</xml>");
           
           System.out.println("xml==="+sb.toString());
           
           final String xml=sb.toString();
           
           querenzhifu.setEnabled(false);
   		Toast.makeText(context, "获取订单中...", Toast.LENGTH_SHORT).show();
           new Thread(){
        	    @Override
        	public void run() {
        		try {
        			// The post runs off the main thread; the XML's bytes in the platform charset
        			// are reread as ISO-8859-1, giving one char per byte before the string is
        			// passed to Util.httpPost.
        			byte[] buf = Util.httpPost("https://api.mch.weixin.qq.com/pay/unifiedorder", new String(xml.toString().getBytes(),"ISO8859-1"));
        			if (buf != null && buf.length > 0) {
        				String content = new String(buf);
        				System.out.println("content==" + content);
        				Message msg = new Message();
        				msg.what = 1;
        				msg.obj = content;
        				// what=1 is the only case handler acts on, so parsing and the payment call
        				// happen on the main thread.
        				handler.sendMessage(msg);
        			} else {
        				Log.d("PAY_GET", "服务器请求错误");
        				// A null or empty reply is only reported; handler receives nothing.
        				appContext.showHanderMessage("服务器请求错误");
        			}
        		} catch (Exception e) {
        			Log.e("PAY_GET", "异常：" + e.getMessage());
        			appContext.showHanderMessage("异常："+e.getMessage());
        		}
        	}
        }.start();
        
        querenzhifu.setEnabled(true);
        
	}

	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					
					String xml = (String) msg.obj;
					StringReader read = new StringReader(xml);
					InputSource source = new InputSource(read);
					SAXBuilder sb = new SAXBuilder();
					// 不解析外部实体
					sb.setEntityResolver(new EntityResolver() {
						@Override
						public InputSource resolveEntity(String publicId, String systemId) {
							return new InputSource(new StringReader(""));
						}
					});
					org.jdom.Document doc = null;
					try {
						doc = sb.build(source);
					} catch (JDOMException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
					// If parsing threw, doc stays null and the reply is dropped after the stack
					// trace is printed.
					if (doc != null) {
						//获取到根节点xml
						org.jdom.Element root = doc.getRootElement();
						Log.e("get server pay params:", xml);
						String retuen_code = root.getChildText("return_code");
						System.out.println("retuen_code=="+retuen_code);
						// return_code reports whether the call itself succeeded and result_code
						// whether the order was created; both must be SUCCESS before prepay_id is
						// read, otherwise return_msg is shown.
						if (retuen_code.equals("SUCCESS")) {
							 String resultCode= root.getChildText("result_code");
							 if(resultCode.equals("SUCCESS")){
									PayReq req = new PayReq();
									
									 
									String nonceStr = RandomStringUtils.random(8, "123456789");//随机字符串
									String prepayId=root.getChild("prepay_id").getText();
									// Integer division turns milliseconds into whole seconds,
									// dropping the fraction.
									String timeStamp=System.currentTimeMillis()/1000+"";
									String packageValue="Sign=WXPay";
									
									 req.appId=appid;
									 req.partnerId=mch_id;
									 req.prepayId=prepayId;
									 req.nonceStr=nonceStr;
									 req.timeStamp=timeStamp;
									 req.packageValue=packageValue;
									 
									//生成新的签名
									 SortedMap<Object,Object> paramsMap = new TreeMap<Object,Object>();
									 paramsMap.put("appid", appid);
									 paramsMap.put("partnerid", mch_id);
									 paramsMap.put("prepayid", prepayId);
									 paramsMap.put("noncestr", nonceStr);
									 paramsMap.put("timestamp", timeStamp);
									 paramsMap.put("package", packageValue);
									 
									 String paySign="";
									try {
										paySign = Pay.createSigns(paramsMap,PARTNER_ID);
									} catch (UnsupportedEncodingException e) {
										e.printStackTrace();
									} catch (NoSuchAlgorithmException e) {
										e.printStackTrace();
									}
								  req.sign =paySign;
									 Toast.makeText(context, "正常调起支付", Toast.LENGTH_SHORT)
														.show();

								 // The activity finishes right after handing the request to
								 // WeChat; no payment result is handled in this class.
								 api.sendReq(req);
								 OrderPayActivity.this.finish();
								 appManager.finishActivity(MyJinBiActivity.class);
							 }else{
								 String return_msg=root.getChildText("return_msg");
								 appContext.showHanderMessage(return_msg);
							 }
						}else{
							 String return_msg=root.getChildText("return_msg");
							 appContext.showHanderMessage(return_msg);
						}
					}
					break;	
			}
		}
	};


		@Override
		public void onFinish(HttpMain http) {
			
		}


		@Override
		protected void onNewIntent(Intent intent) {
			super.onNewIntent(intent);
			// Makes later getIntent calls return the newest intent; the order fields themselves
			// are read only in onCreate through initCommonData.
			setIntent(intent);
		}
}
