/*
 * Runs a chain of server calls for one card. It obtains an instance id, then uploads the front
 * image and posts the barcode string to that instance side by side, and uploads the back image
 * after the front succeeds. It then fetches the processed data and passes it to listener. Each
 * step is an AsyncTask whose listener calls back into a handle method here, and the boolean flags
 * record which uploads have finished so that the last one to finish starts fetchImageData.
 * startProcessing only begins the chain, and the final result arrives through listener.
 */
package com.norrilin.mobilesdk.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;

/**
 * The Class HttpProcessImageConnectRequestTask.
 */
public class HttpProcessImageConnectRequestTask {
	private static final String logTag = HttpProcessImageConnectRequestTask.class.getName();

	/** The context. */
	private Context context;

	/** The listener. */
	protected NetworkListener listener;

	/** The front image. */
	private Bitmap frontImage;

	/** The back image. */
	private Bitmap backImage;

	/** The card type. */
	private int cardType;

	/** The barcode data. */
	private String barcodeData;

	/** The username. */
	private String username;

	/** The password. */
	private String password;

	/** The subscription. */
	private String subscription;

	/** The cloud url. */
	private String cloudUrl;

	/** The instance id. */
	private String instanceId;

	/** The status code. */
	private int statusCode = 200;

	/** The has barcode. */
	private boolean hasBarcode = false;

	/** The front uploaded. */
	private boolean frontUploaded = false;

	/** The back uploaded. */
	private boolean backUploaded = false;

	/** The barcode uploaded. */
	private boolean barcodeUploaded = false;

	/** The has back image. */
	private boolean hasBackImage = false;

	/**
	 * Instantiates a new http image connect request task.
	 * 
	 * @param context
	 *            the context
	 * @param frontImage
	 *            the front image
	 * @param backImage
	 *            the back image
	 * @param barcodeData
	 *            the barcode data
	 * @param cardType
	 *            the card type
	 * @param username
	 *            the username
	 * @param password
	 *            the password
	 * @param subscription
	 *            the subscription
	 */
	public HttpProcessImageConnectRequestTask(final Context context, final Bitmap frontImage, final Bitmap backImage,
			final String barcodeData, final int cardType, final String username, final String password, final String subscription) {
		this.context = context;
		this.frontImage = frontImage;
		this.backImage = backImage;
		this.cardType = cardType;
		this.barcodeData = barcodeData;
		this.username = username;
		this.password = password;
		this.subscription = subscription;
		// Null, empty or all-whitespace barcode data such as "  " counts as no barcode, so no
		// barcode post is made and no handler waits for one.
		hasBarcode = hasBarcodeData(barcodeData);
		// Set only when both images are present; the upload handlers use it to decide whether
		// fetching must wait for both image uploads.
		if ((this.frontImage != null) && (this.backImage != null))
			hasBackImage = true;
	}

	/**
	 * Sets the cloud url.
	 * 
	 * @param cloudUrl
	 *            the new cloud url
	 */
	public void setCloudUrl(final String cloudUrl) {
		this.cloudUrl = cloudUrl;
	}

	/**
	 * Sets the listener.
	 * 
	 * @param listener
	 *            the new listener
	 */
	public void setListener(final NetworkListener listener) {
		this.listener = listener;
	}

	/**
	 * Checks for barcode data.
	 * 
	 * @param barcodeString
	 *            the string
	 * @return true, if successful
	 */
	private boolean hasBarcodeData(final String barcodeString) {
		if ((barcodeString != null) && !barcodeString.trim().equalsIgnoreCase(""))
			return true;
		return false;
	}

	/**
	 * Start processing.
	 * 
	 * @return the string
	 */
	public String startProcessing() {
		// Returns error text only when the network check fails or starting the instance request
		// throws. On the normal path it returns null and the outcome comes later through listener.
		// With no images at all it also returns null and starts nothing.
		String responseString = null;
		if (!Utils.isNetworkAvailable(context)) {
			statusCode = 0;
			responseString = "CSSNProcessingErrorCouldNotReachServer";
		} else if ((frontImage == null) && (backImage == null)) {
			responseString = null;
		} else {
			try {
				final HttpGetConnectInstanceRequestTask request = new HttpGetConnectInstanceRequestTask(context,
						cardType, username, password, subscription);
				request.setCloudUrl(cloudUrl);
				request.setListener(new NetworkListener() {

					@Override
					public void onResult(final String result, final int statusCode) {
						handleInstanceResponse(result, statusCode);
					}
				});
				// THREAD_POOL_EXECUTOR lets the tasks of this chain run in parallel on API 11 and
				// above; older versions fall back to execute.
				if (Build.VERSION.SDK_INT >= 11)
					request.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
				else
					request.execute(new String[0]);
			} catch (final Exception ex) {
				Utils.log(logTag, "failed: " + ex.getMessage());
				statusCode = 4;
				responseString = ex.getMessage();
			}
		}
		return responseString;
	}

	/**
	 * Handle instance response.
	 * 
	 * @param result
	 *            the result
	 * @param code
	 *            the code
	 */
	private void handleInstanceResponse(String result, final int code) {
		Utils.log(logTag, "code: " + code);
		// A code other than 200 or an empty id ends the chain here and is passed to listener as a
		// failure; a null result ends it silently.
		if (code == 200) {
			if (result != null) {
				// The id may come back wrapped in quote marks, so one leading and one trailing
				// quote are removed: "abc" in quotes becomes abc. A lone quote mark shrinks to an
				// empty string, which the check below rejects.
				if (result.startsWith("\"")) {
					result = result.substring(1);
				}
				if (result.endsWith("\"")) {
					if (result.length() > 1) {
						result = result.substring(0, result.length() - 1);
					}
				}
				instanceId = result;
				Utils.log(logTag, "InstanceID: " + instanceId);
				if ((instanceId == null) || instanceId.trim().equalsIgnoreCase("")) {
					if (listener != null)
						listener.onResult("NorrilinErrorUnknown", 4);
					return;
				}

				// The front upload and the barcode post start together. The back upload is started
				// here only when there is no front image; otherwise it starts from
				// handleFrontUploadResponse, after the front succeeds.
				if (frontImage != null) {
					final HttpUploadImageConnectRequestTask frontrequest = new HttpUploadImageConnectRequestTask(context,
							frontImage, 0, cardType, instanceId, username, password);
					frontrequest.setCloudUrl(cloudUrl);
					frontrequest.setListener(new NetworkListener() {

						@Override
						public void onResult(final String result, final int code) {
							handleFrontUploadResponse(result, code);
						}
					});
					if (Build.VERSION.SDK_INT >= 11)
						frontrequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
					else
						frontrequest.execute(new String[0]);
				} else if (backImage != null) {
					final HttpUploadImageConnectRequestTask backrequest = new HttpUploadImageConnectRequestTask(context,
							backImage, 1, cardType, instanceId, username, password);
					backrequest.setCloudUrl(cloudUrl);
					backrequest.setListener(new NetworkListener() {

						@Override
						public void onResult(final String result, final int code) {
							handleBackUploadResponse(result, code);
						}
					});
					if (Build.VERSION.SDK_INT >= 11)
						backrequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
					else
						backrequest.execute(new String[0]);
				}

				if (hasBarcode) {
					final HttpPostBarcodeDataConnectRequest barcoderequest = new HttpPostBarcodeDataConnectRequest(
							context, barcodeData, username, password, instanceId);
					barcoderequest.setCloudUrl(cloudUrl);
					barcoderequest.setListener(new NetworkListener() {

						@Override
						public void onResult(final String result, final int code) {
							handleBarcodeResponse(result, code);
						}
					});
					if (Build.VERSION.SDK_INT >= 11)
						barcoderequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
					else
						barcoderequest.execute(new String[0]);
				}
			}
		} else if (listener != null) {
			listener.onResult(result, code);
		}
	}

	/**
	 * Fetch image data.
	 */
	private void fetchImageData() {
		// Last step of the chain. It needs instanceId set and every required upload done, which
		// the handle methods check before calling it.
		final HttpGetImageDataConnectRequest barcoderequest = new HttpGetImageDataConnectRequest(context, instanceId,
				username, password);
		barcoderequest.setCloudUrl(cloudUrl);
		barcoderequest.setListener(new NetworkListener() {

			@Override
			public void onResult(final String result, final int code) {
				handleImageDataResponse(result, code);
			}
		});
		if (Build.VERSION.SDK_INT >= 11)
			barcoderequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
		else
			barcoderequest.execute(new String[0]);
	}

	/**
	 * Handle front upload response.
	 * 
	 * @param result
	 *            the result
	 * @param code
	 *            the code
	 */
	private void handleFrontUploadResponse(final String result, final int code) {
		// Any code but 200 stops the chain silently. With a back image, the back upload starts
		// next. Without one, data is fetched now, unless a barcode exists whose post has not
		// finished; in that case handleBarcodeResponse fetches once it succeeds.
		if (code == 200) {
			frontUploaded = true;
			if (backImage != null) {
				final HttpUploadImageConnectRequestTask backrequest = new HttpUploadImageConnectRequestTask(context,
						backImage, 1, cardType, instanceId, username, password);
				backrequest.setCloudUrl(cloudUrl);
				backrequest.setListener(new NetworkListener() {

					@Override
					public void onResult(final String result, final int code) {
						handleBackUploadResponse(result, code);
					}
				});
				if (Build.VERSION.SDK_INT >= 11)
					backrequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
				else
					backrequest.execute(new String[0]);
			} else {
				if (hasBarcode) {
					if (barcodeUploaded)
						fetchImageData();
				} else
					fetchImageData();
			}
		}
	}

	/**
	 * Handle back upload response.
	 * 
	 * @param result
	 *            the result
	 * @param code
	 *            the code
	 */
	private void handleBackUploadResponse(final String result, final int code) {
		if (code == 200) {
			backUploaded = true;
			if (!hasBackImage) {
				if (hasBarcode) {
					if (barcodeUploaded)
						fetchImageData();
				} else
					fetchImageData();
			} else {
				// With both images, the fetch waits until front and back are done and, if there is
				// a barcode, the barcode post too; otherwise the handler that finishes later does
				// the fetch.
				if (frontUploaded && backUploaded) {
					if (hasBarcode) {
						if (barcodeUploaded)
							fetchImageData();
					} else
						fetchImageData();
				}
			}
		}
	}

	/**
	 * Handle barcode response.
	 * 
	 * @param result
	 *            the result
	 * @param code
	 *            the code
	 */
	private void handleBarcodeResponse(final String result, final int code) {
		if (code == 200) {
			barcodeUploaded = true;
			// Whichever upload finishes last triggers the fetch. If the barcode post ends after
			// the images, for example with the front done and no back image, it fetches here. If
			// it ends first, the image handler sees barcodeUploaded and fetches.
			if (!hasBackImage) {
				if (frontUploaded || backUploaded) {
					fetchImageData();
				}
			} else {
				if (frontUploaded && backUploaded) {
					fetchImageData();
				}
			}
		}
	}

	/**
	 * Handle image data response.
	 * 
	 * @param result
	 *            the result
	 * @param code
	 *            the code
	 */
	private void handleImageDataResponse(final String result, final int code) {
		if (code == 200) {
			// The listener receives this task's statusCode field, not code; on this path the field
			// is still 200, since only startProcessing changes it.
			if (listener != null)
				listener.onResult(result, statusCode);
		} else if (listener != null) {
			listener.onResult(result, code);
		}
	}
}
