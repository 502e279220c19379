package com.common.jiepanxia.wxapi.wxpay;

import static org.junit.Assert.assertEquals;

import java.util.SortedMap;
import java.util.TreeMap;

import org.junit.Test;

/**
 * The WeChat Pay v2 signature against one worked out by hand: MD5 (UTF-8) of
 * "appid=wx2421b1c4370ec43b&body=商品支付&mch_id=10000100&nonce_str=51362847&total_fee=1&trade_type=APP&key=192006250b4c09247ec02edce69f6a2d",
 * upper-case hex; the empty value and "sign" are left out.
 */
public class PayTest {

	@Test
	public void signsSortedNonEmptyParamsWithKey() throws Exception {
		// TreeMap sorts the keys, so the order of the puts below has no effect on the signed
		// string.
		SortedMap<Object, Object> params = new TreeMap<Object, Object>();
		params.put("trade_type", "APP");
		params.put("total_fee", 1);
		params.put("nonce_str", "51362847");
		params.put("mch_id", "10000100");
		// An empty value must be skipped, or "device_info=" would enter the signed string and
		// change the hash.
		params.put("device_info", "");
		params.put("body", "商品支付");
		params.put("appid", "wx2421b1c4370ec43b");
		// An existing sign is set so the test shows it is never signed over.
		params.put("sign", "OLD");
		assertEquals("9CF63B0F56B8DB2F8FF77D365859BE84", Pay.createSigns(params, "192006250b4c09247ec02edce69f6a2d"));
	}
}
