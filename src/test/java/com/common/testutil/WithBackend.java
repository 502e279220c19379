package com.common.testutil;

import com.common.backend.Backend;
import com.common.common.http.HttpUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/**
 * Base of a test class that talks to the backend stand-in: one Backend per test class on a free
 * port, reached through http.proxyHost/http.proxyPort; no session cookie at the start.
 */
public abstract class WithBackend {
	protected static Backend backend;

	@BeforeClass
	public static void startBackend() throws Exception {
		backend = new Backend();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(backend.port()));
		// This clears the static session so no cookie from an earlier class carries over.
		HttpUtils.JSESSIONID = null;
	}

	@AfterClass
	public static void stopBackend() {
		backend.stop();
	}
}
