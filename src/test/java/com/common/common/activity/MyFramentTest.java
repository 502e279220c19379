package com.common.common.activity;

import static org.junit.Assert.assertTrue;

import com.common.jiepan.Tabs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * MyFrament, the base of the list tabs: shown in an activity, its layout is the fragment's view.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFramentTest {

	@Test
	public void shownFragmentShowsItsLoadingState() {
		// Hosting the fragment creates its view. The loading prompt shows before any data arrives.
		MyFrament fragment = Tabs.host(new MyFrament());
		assertTrue(fragment.module_prompt_loading.isShown());
	}
}
