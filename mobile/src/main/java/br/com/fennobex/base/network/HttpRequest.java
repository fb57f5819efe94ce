package br.com.fennobex.base.network;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import br.com.fennobex.base.network.listeners.OnHttpResponseListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Runs one request over HttpURLConnection, either on a new thread or on the caller's thread. The
 * 401 flag is per instance and is shared by every request the instance runs.
 */
public class HttpRequest {
	
	/**
	 * Set while the single repeat after a 401 is in flight; any non-401 response clears it.
	 */
	private boolean alreadyTried401 = false;

	/**
	 * Reads at most contentLength bytes and stops early at end of stream, so the result can be
	 * shorter than the declared length. A negative contentLength (unknown, as for a chunked
	 * response) reads to the end of the stream.
	 */
	private static byte[] readBody(InputStream inputStream, int contentLength) throws IOException {
		byte[] buffer = new byte[8192];
		ByteArrayOutputStream out = new ByteArrayOutputStream(contentLength < 0 ? buffer.length : Math.min(contentLength, buffer.length));
		int remaining = contentLength < 0 ? Integer.MAX_VALUE : contentLength;
		int n;
		while (remaining > 0 && (n = inputStream.read(buffer, 0, Math.min(buffer.length, remaining))) != -1) {
			out.write(buffer, 0, n);
			remaining -= n;
		}
		return out.toByteArray();
	}
	
	public static class Entity {
		
		private String mUrl;
		private HttpMethod mHttpMethod;
		private ArrayList<Pair<String, String>> mHeaders;
		private byte[] mData;
		private int mTimeout;
		
		public void setTimeout(int mTimeout) {
			this.mTimeout = mTimeout;
		}
		
		public void setHttpMethod(HttpMethod mHttpMethod) {
			this.mHttpMethod = mHttpMethod;
		}
		
		public void setUrl(String url) {
			mUrl = url;
		}
		
		/**
		 * Headers keep insertion order and duplicates; each pair is added to the connection, not
		 * replaced.
		 */
		public void addHeader(String key, String value) {
			if (mHeaders == null) {
				mHeaders = new ArrayList<>();
			}
			mHeaders.add(new Pair<>(key, value));
		}
		
		public void setData(byte[] data) {
			mData = data;
		}
		
		/**
		 * Encodes with the platform default charset.
		 */
		public void setData(String json) {
			setData(json.getBytes());
		}
		
		public void setData(JSONObject json) {
			setData(json.toString());
		}
		
		public String getUrl() {
			return mUrl;
		}
		
		public HttpMethod getHttpMethod() {
			return mHttpMethod;
		}

		public ArrayList<Pair<String, String>> getHeaders() {
			return mHeaders;
		}

		public byte[] getData() { return mData; }

		public int getTimeout() { return mTimeout; }
	}
	
	/**
	 * Performs an asynchronous request, passing the result to the provided
	 * {@link OnHttpResponseListener} on the main thread.
	 * 
	 * @param requestEntity
	 * @param listener
	 */
	public void performRequestAsync(final Entity requestEntity, final OnHttpResponseListener listener) {
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				try {

					URL url = new URL(requestEntity.getUrl());
					HttpURLConnection connection = (HttpURLConnection) url.openConnection();
					// The entity must have a method set; a null method fails here.
					connection.setRequestMethod(requestEntity.getHttpMethod().toString());
					// A timeout of 0, the Entity default, means waiting without limit for both
					// connect and read.
					connection.setConnectTimeout(requestEntity.getTimeout());
					connection.setReadTimeout(requestEntity.getTimeout());

					if (requestEntity.getHeaders() != null) {
						for (Pair<String, String> pair : requestEntity.getHeaders()) {
							connection.addRequestProperty(pair.first, pair.second);
						}
					}

					if (requestEntity.getData() != null) {
						// Required before getOutputStream by the JVM's HttpURLConnection; Android
						// accepts it as well.
						connection.setDoOutput(true);
						OutputStream os = connection.getOutputStream();
						os.write(requestEntity.getData());
					}

					// Read first, since getInputStream throws for an error status; the body of
					// such a response comes from the error stream.
					final int httpCode = connection.getResponseCode();
					InputStream inputStream = httpCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
					final int contentLength = connection.getContentLength();

					// Retry once on HTTP 401
					if ((httpCode == 401) && !alreadyTried401) {
						alreadyTried401 = true;
						performRequestAsync(requestEntity, listener);
						return;
					}
					// Reset so that the next 401 on this instance can again be repeated once.
					alreadyTried401 = false;

					if (listener != null) {
						// A chunked or unsized response reports -1 here and is read to its end. A
						// zero length delivers the status with null data.
						if (contentLength != 0 && inputStream != null) {
							final byte[] content = readBody(inputStream, contentLength);
							final OnHttpResponseListener onHttpResponseListener = listener;

                            // Callbacks are posted to the main looper so that listeners can touch
                            // the UI.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    onHttpResponseListener.onHttpResponse(httpCode, content);
                                }
                            });

                        } else {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onHttpResponse(httpCode, null);
                                }
                            });
                        }

                    }
                } catch (final IOException e) {
                    // Failures before a status is known, a malformed URL included, reach the
                    // listener as onHttpResponseError on the main thread.
                    if (listener != null) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onHttpResponseError(e);
                            }
                        });
                    }
                    e.printStackTrace();
                }
            }
        });
        t.start();
    }

    /**
     * Performs a synchronous request and returns its {@link HttpResponse}.
     */
	public HttpResponse performRequest(Entity requestEntity) {
		// Does not throw on I/O failure: the exception is stored in the response and the status
		// stays 0.
		HttpResponse response = new HttpResponse();

		try {
			URL url = new URL(requestEntity.getUrl());
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setRequestMethod(requestEntity.getHttpMethod()
					.toString());
			connection.setConnectTimeout(requestEntity.getTimeout());
			connection.setReadTimeout(requestEntity.getTimeout());

			if (requestEntity.getHeaders() != null) {
				for (Pair<String, String> pair : requestEntity.getHeaders()) {
					connection.addRequestProperty(pair.first, pair.second);
				}
			}

			if (requestEntity.getData() != null) {
				connection.setDoOutput(true);
				OutputStream os = connection.getOutputStream();
				os.write(requestEntity.getData());
			}

			int httpCode = connection.getResponseCode();
			InputStream inputStream = httpCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
			int contentLength = connection.getContentLength();

			// Retry once on HTTP 401
			if ((httpCode == 401) && !alreadyTried401) {
				alreadyTried401 = true;
				// Repeats on the caller's thread and returns the result of the second attempt.
				return performRequest(requestEntity);
			}
			alreadyTried401 = false;

			// With a Content-Length of 0 the data stays null.
			if (contentLength != 0 && inputStream != null) {
				byte[] content = readBody(inputStream, contentLength);

				response.setHttpStatus(httpCode);
				response.setData(content);
				
			} else {
				response.setHttpStatus(httpCode);
			}

		} catch (IOException e) {
			response.setException(e);
		}

		return response;
	}
}
