/*
 * Builds a Volley cache entry from a network response while ignoring the server's caching headers,
 * so the entry expires a fixed 24 hours after parsing. Only Date and ETag are read, and a missing
 * Date leaves serverDate at 0. The full header map is kept on the entry.
 */
package br.com.fennobex.base.network;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Map;

public class FWHttpHeaderParser extends HttpHeaderParser {
	
	/**
	 * Parse a {@link NetworkResponse} into a {@link Cache.Entry} ignoring response cache headers.
	 */
	public static Cache.Entry parseIgnoreCacheHeaders(NetworkResponse response) {
		long now = System.currentTimeMillis();
		
		Map<String, String> headers = response.headers;
		long serverDate = 0;
		
		String serverEtag = null;
		String headerValue;
		
		headerValue = headers.get("Date");
		if (headerValue != null) {
			serverDate = parseDateAsEpoch(headerValue);
		}
		
		serverEtag = headers.get("ETag");
		
		// 24 * 60 * 60 * 1000 = 86,400,000 ms fits in an int; with now at 1,000, both ttl and
		// softTtl become 86,401,000.
		final long cacheExpired = now + 24 * 60 * 60 * 1000;
		
		Cache.Entry entry = new Cache.Entry();
		entry.data = response.data;
		entry.etag = serverEtag;
		entry.softTtl = cacheExpired;
		entry.ttl = cacheExpired;
		entry.serverDate = serverDate;
		entry.responseHeaders = headers;
		
		return entry;
	}
}
