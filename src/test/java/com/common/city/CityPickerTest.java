/*
 * Drives the city picker against the test backend. The first test walks province, city, district
 * and shop across two activities: it clicks list rows, waits for lists the backend fills, and
 * expects one BR_MAIN broadcast with both screens finishing. The second test grants fine location,
 * enables GPS, presses relocate and feeds a simulated fix, then waits for one BR_MAIN_DINGWEI
 * broadcast. Both tests record broadcasts through listen and read row text through name.
 */
package com.common.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ListView;
import android.widget.TextView;

import com.common.common.http.ApiClient;
import com.common.jiepanxia.R;
import com.common.testutil.Wait;
import com.common.testutil.WithBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * O1: provinces → cities (CityActivity) → districts → shops (ShopSelectActivity); picking a shop
 * broadcasts BR_MAIN and closes both; "重新定位" locates and finds the nearest shop.
 */
@RunWith(RobolectricTestRunner.class)
public class CityPickerTest extends WithBackend {

	@Test
	public void pickProvinceCityDistrictAndShop() {
		// The receiver is registered before any activity is built, so a broadcast sent during the
		// flow is already recorded.
		final List<String> broadcasts = listen(ApiClient.BR_MAIN);

		Activity city = Robolectric.buildActivity(CityActivity.class).setup().get();
		final ListView provinces = (ListView) city.findViewById(R.id.listView_leader);
		final ListView cities = (ListView) city.findViewById(R.id.listView_child);
		// The lists fill from backend replies rather than at setup, so the test polls the count
		// with Wait.until instead of asserting at once.
		Wait.until(() -> provinces.getCount() == 2);
		assertEquals("广东省", name(provinces, 0));
		provinces.performItemClick(null, 0, 0);
		Wait.until(() -> cities.getCount() == 2);
		assertEquals("深圳市", name(cities, 0));
		assertEquals("广州市", name(cities, 1));

		// In Robolectric a city click only records the started intent. The test takes that intent
		// and builds ShopSelectActivity from it, so whatever extras the click set reach the shop
		// screen.
		cities.performItemClick(null, 0, 0);
		Intent next = shadowOf(city).getNextStartedActivity();
		assertEquals(ShopSelectActivity.class.getName(), next.getComponent().getClassName());
		Activity shops = Robolectric.buildActivity(ShopSelectActivity.class, next).setup().get();
		final ListView districts = (ListView) shops.findViewById(R.id.listView_leader);
		final ListView shopList = (ListView) shops.findViewById(R.id.listView_child);
		Wait.until(() -> districts.getCount() == 2);
		assertEquals("南山区", name(districts, 0));
		districts.performItemClick(null, 0, 0);
		Wait.until(() -> shopList.getCount() == 2);
		// The shop row text has two lines: the shop name, a newline, then the covered areas in
		// brackets.
		TextView shop = (TextView) shopList.getAdapter().getView(0, null, shopList).findViewById(R.id.shop_name);
		assertEquals("南山科技园店\n(科技园、深圳湾)", shop.getText().toString());

		shopList.performItemClick(null, 0, 0);
		Wait.until(() -> broadcasts.size() == 1);
		// A single shop pick must finish the shop screen and also the city screen that opened it.
		assertTrue(shops.isFinishing());
		assertTrue(city.isFinishing());
	}

	@Test
	public void relocateFindsTheNearestShop() {
		final List<String> broadcasts = listen(ApiClient.BR_MAIN_DINGWEI);
		Context app = RuntimeEnvironment.getApplication();
		// The permission grant and the GPS provider are set up before the relocate click, so the
		// activity finds them in place when it starts locating.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

		Activity city = Robolectric.buildActivity(CityActivity.class).setup().get();
		TextView relocate = (TextView) city.findViewById(R.id.btn_chongxindingwei);
		relocate.performClick();
		// The label changes to 定位中 synchronously on click, before any fix is delivered.
		assertEquals("定位中", relocate.getText().toString());
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(22.54);
		here.setLongitude(114.05);
		// The fix goes to listeners registered on the shadowed manager. Only after it arrives can
		// the nearest-shop lookup and its broadcast happen.
		shadowOf(manager).simulateLocation(here);
		Wait.until(() -> broadcasts.size() == 1);
	}

	/**
	 * Collects the action of each matching broadcast into a list that the tests poll. Because the
	 * receiver is registered not exported, it hears only broadcasts from this app.
	 */
	private static List<String> listen(String action) {
		final List<String> broadcasts = new ArrayList<String>();
		RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
			public void onReceive(Context c, Intent intent) {
				broadcasts.add(intent.getAction());
			}
		}, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
		return broadcasts;
	}

	private static String name(ListView list, int position) {
		// Builds a fresh row view from the adapter for the given position and reads its city_name
		// text. It works only for lists whose rows contain that id.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.city_name)).getText().toString();
	}
}
