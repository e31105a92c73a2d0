/*
 * Builds a multipart or raw POST from one or two card images and optional barcode text, and sends
 * it to the URL given as the first execute argument with a license-key Authorization header. On
 * the worker thread, uploadImages compresses each bitmap to JPEG, stamps a DPI into its header
 * with setJpegDpi, and writes the bytes to fixed files in the app cache directory. It then picks
 * the body layout from cardType, cardRegion, backImage and frontOnly. onPostExecute passes the
 * returned string and statusCode to the listener through deliverResult.
 */
package com.norrilin.mobilesdk.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.norrilin.mobilesdk.NorrilinAndroidMobileSDKController;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpProcessImageRequestTask extends
		AsyncTask {
	private final static String logTag = HttpProcessImageRequestTask.class.getName();

	private Context context;
	protected NetworkListener listener;
	private OkHttpClient httpClient;
	/**
	 * Stays 200 on success; it becomes 0 with no network, 4 on other failures and 5 on a timeout.
	 */
	private int statusCode = 200;
	private Bitmap frontImage, backImage;
	private int cardType;
	private int cardRegion;
	private String barcodeData;
	private String licenseKey;
	private boolean frontOnly = false;

	@Override
	protected Object doInBackground(Object[] params) {
		return uploadImages((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		this.deliverResult((String) result);
	}

	public HttpProcessImageRequestTask(final Context context,
			final Bitmap frontImage, final Bitmap backImage, boolean frontOnly,
			final int cardType, final int cardRegion, final String licenseKey, final String barcodeData) {
		httpClient = new OkHttpClient();
        this.context = context;
        this.frontImage = frontImage;
        this.backImage = backImage;
        this.cardType = cardType;
        this.cardRegion = cardRegion;
        this.barcodeData = barcodeData;
        this.licenseKey = licenseKey;
        this.frontOnly = frontOnly;
	}
	
	public void setListener(NetworkListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Writes a DPI in place into the JFIF density fields at bytes 13 to 17 and returns the same
	 * array. Arrays of 17 bytes or fewer, including the empty array from a null bitmap, come back
	 * unchanged, since index 17 must exist.
	 */
	private static byte[] setJpegDpi(byte[] jpeg, int cardType) {
		if (jpeg == null || jpeg.length <= 17) {
			return jpeg;
		}

		int dpi = 300; // default
		// The DPI depends on the width held by the SDK controller. cardType 0 gives 370 at width
		// 1250 and 600 at 2024, cardType 1 gives 444 at 1500, and every other pair keeps 300.
		int imageWidth = NorrilinAndroidMobileSDKController.getInstance().getWidth();
		if (cardType == 0) {
			if (imageWidth == 1250) {
				dpi = 370;
			} else if (imageWidth == 2024) {
				dpi = 600;
			}
		} else if (cardType == 1) {
			if (imageWidth == 1500) {
				dpi = 444;
			}
		} else if (cardType == 2) {
			if (imageWidth == 1478) {
				dpi = 300;
			}
		}

		jpeg[13] = 0x01; // set density units to dots per inch
		// Each density is a big-endian 16-bit value: for 370, the high byte is 370 >> 8 = 1 and
		// the low byte is 370 & 0xff = 114.
		jpeg[14] = (byte) (dpi >> 8); // Xdensity
		jpeg[15] = (byte) (dpi & 0xff);
		jpeg[16] = (byte) (dpi >> 8); // Ydensity
		jpeg[17] = (byte) (dpi & 0xff);
		return jpeg;
	}
	
	/**
	 * uri[0] must hold the endpoint, and any further arguments are ignored. Returns the reply body
	 * on success and an error string otherwise, with statusCode set to match.
	 */
	protected String uploadImages(final String... uri) {
		if (!Utils.isNetworkAvailable(context)) {
			statusCode = 0;
			return "CSSNProcessingErrorCouldNotReachServer";
		}
		
		final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
		final MediaType MEDIA_TYPE_TEXT = MediaType.parse("text/plain");
		try {
			//Front side
			final File frontImageFile = new File(context.getCacheDir(), "frontSideCardPhoto.JPEG");
	        // createNewFile returns false when the file already exists, but the FileOutputStream
	        // below truncates it, so each call overwrites the previous images.
	        frontImageFile.createNewFile();
	        ByteArrayOutputStream frontImageBaos = new ByteArrayOutputStream();
	        if (this.frontImage != null) {
	        	// cardType 3 compresses the front at quality 75 and the back at 100, while every
	        	// other type uses 50 for both. A null bitmap leaves its stream empty, so an empty
	        	// file is still written and may still be attached below.
	        	if (cardType == 3) this.frontImage.compress(Bitmap.CompressFormat.JPEG, 75, frontImageBaos);
	        	else this.frontImage.compress(Bitmap.CompressFormat.JPEG, 50, frontImageBaos);
	        }
	        byte[] frontImageByteArray = setJpegDpi(frontImageBaos.toByteArray(), cardType);

			//Back side
	        final File backImageFile = new File(context.getCacheDir(), "backSideCardPhoto.JPEG");
	        backImageFile.createNewFile();
	        ByteArrayOutputStream backImageBaos = new ByteArrayOutputStream();
	        if (backImage != null) {
	        	if (cardType == 3) backImage.compress(Bitmap.CompressFormat.JPEG, 100, backImageBaos);
	        	else backImage.compress(Bitmap.CompressFormat.JPEG, 50, backImageBaos);
	        }
	        byte[] backImageByteArray = setJpegDpi(backImageBaos.toByteArray(), cardType);
	        
	        //Writing bits to frontImageFile
	        FileOutputStream frontImageFos = new FileOutputStream(frontImageFile);
	        try {
	        	frontImageFos.write(frontImageByteArray);
	        } finally {
	        	frontImageFos.close();
	        }

	        //Writing bits to backImageFile
	        FileOutputStream backImageFos = new FileOutputStream(backImageFile);
	        try {
	        	backImageFos.write(backImageByteArray);
	        } finally {
	        	backImageFos.close();
	        }
			
	        // cardType 1 sends the front, plus the back when present. cardType 0 sends the front
	        // with either the barcode text or the back. cardType 3 always sends two parts, and any
	        // other type sends the front file as the raw body.
	        RequestBody requestBody = null;
	        if (cardType == 1) {
				if (backImage != null) {		        
			        requestBody = new MultipartBody.Builder()
			                .setType(MultipartBody.FORM)
			                .addFormDataPart("file", "frontSideCardPhoto.JPEG",
			                    RequestBody.create(MEDIA_TYPE_PNG, frontImageFile))
			                .addFormDataPart("file2", "backSideCardPhoto.JPEG",
			                    RequestBody.create(MEDIA_TYPE_PNG, backImageFile))
			                .build();
				}
				else {
			        requestBody = new MultipartBody.Builder()
			                .setType(MultipartBody.FORM)
			                .addFormDataPart("file", "frontSideCardPhoto.JPEG",
			                    RequestBody.create(MEDIA_TYPE_PNG, frontImageFile))
			                .build();
				}
	        } else if (cardType == 0) {
	        	// Regions 0 and 1 always pair the front with the barcode text, even when a back
	        	// image exists. Missing or empty barcode data is replaced by NA in quote marks,
	        	// and that value stays in the field.
	        	if ((cardRegion == 0) || (cardRegion == 1)) {
					//Barcode string
					if (barcodeData == null || barcodeData.isEmpty()) barcodeData = "\"NA\"";//No barcode results, assign "NA"
			        final File pdf417ImageFile = new File(context.getCacheDir(), "barcodeString.txt");			        
			        pdf417ImageFile.createNewFile();
			        FileOutputStream pdf417Fos = new FileOutputStream(pdf417ImageFile);
			        try {
			        	pdf417Fos.write(barcodeData.getBytes());
			        } finally {
			        	pdf417Fos.close();
			        }
			        
			        requestBody = new MultipartBody.Builder()
			                .setType(MultipartBody.FORM)
			                .addFormDataPart("file", "photo1.JPEG",
			                    RequestBody.create(MEDIA_TYPE_PNG, frontImageFile))
			                .addFormDataPart("file2", "barcodeString.txt",
			                    RequestBody.create(MEDIA_TYPE_TEXT, pdf417ImageFile))
			                .build();
		        } else {
		        	//Barcode string
		        	if (barcodeData == null || (barcodeData != null && barcodeData.isEmpty())) {
		        		barcodeData = "\"NA\"";//No barcode results, assign "NA"
		        	}
		        	// In other regions a back image takes the barcode's place, so the barcode text
		        	// is not sent even though it was defaulted above.
		        	if (backImage != null) {
				        requestBody = new MultipartBody.Builder()
				                .setType(MultipartBody.FORM)
				                .addFormDataPart("file", "frontSideCardPhoto.JPEG",
				                    RequestBody.create(MEDIA_TYPE_PNG, frontImageFile))
				                .addFormDataPart("file2", "backSideCardPhoto.JPEG",
				                    RequestBody.create(MEDIA_TYPE_PNG, backImageFile))
				                .build();
		        	} else {
		        		// Without a back image, frontOnly sends the front JPEG as the whole body
		        		// with no multipart wrapper; otherwise front and barcode text go as in
		        		// regions 0 and 1.
		        		if (frontOnly) {
		        			requestBody = RequestBody.create(MEDIA_TYPE_PNG, frontImageFile);
		        		}
		        		else {
			        		final File pdf417ImageFile = new File(context.getCacheDir(), "barcodeString.txt");
			        		pdf417ImageFile.createNewFile();
			        		FileOutputStream pdf417Fos = new FileOutputStream(
									pdf417ImageFile);
			        		try {
			        			pdf417Fos.write(barcodeData.getBytes());
			        		} finally {
			        			pdf417Fos.close();
			        		}

			        		requestBody = new MultipartBody.Builder()
			        				.setType(MultipartBody.FORM)
			        				.addFormDataPart(
			        						"file",
			        						"photo1.JPEG",
			        						RequestBody.create(MEDIA_TYPE_PNG,
			        								frontImageFile))
			        				.addFormDataPart(
			        						"file2",
			        						"barcodeString.txt",
			        						RequestBody.create(MEDIA_TYPE_TEXT,
			        								pdf417ImageFile)).build();
		        		}
		        	}
		        }		        					        	
			} else if (cardType == 3) {
		        // The back part is attached even when backImage is null, in which case its file is
		        // empty.
		        requestBody = new MultipartBody.Builder()
		                .setType(MultipartBody.FORM)
		                .addFormDataPart("file", "frontSideCardPhoto.JPEG",
		                    RequestBody.create(MEDIA_TYPE_PNG, frontImageFile))
		                .addFormDataPart("file2", "backSideCardPhoto.JPEG",
		                    RequestBody.create(MEDIA_TYPE_PNG, backImageFile))
		                .build();				
			} else {
				requestBody = RequestBody.create(MEDIA_TYPE_PNG, frontImageFile);
			}
			
			// A null licenseKey sends the literal value NA. Otherwise the key bytes are
			// Base64-encoded behind "LicenseKey ", and newlines are stripped because a header
			// value may not contain a line break.
			String authHeaderValue = "NA";
			if (licenseKey != null) {
				String key = licenseKey;
				authHeaderValue = "LicenseKey " + Encoding.encodeToBase64(key.getBytes());
				authHeaderValue = authHeaderValue.replaceAll("\n", "");
			}

			//Set Request variables
			String header_accept = "*/*";
			String accept_encoding = "gzip, deflate";
			String accept_language = "es, en, fr, de, ja, nl, it, pt, pt-PT, da, fi, nb, sv, ko, zh-Hans, zh-Hant, ru, pl, tr, uk, ar, hr, cs, el, he, ro, sk, th, id, ms, en-GB, ca, hu, vi, es-MX, en-AU, en-us;q=0.8";		
			String userAgent = System.getProperty("http.agent");
			String header_user_agent = "DemoClient/".concat(userAgent);

			//Create request
			final Request request = new Request.Builder()
					.header("Accept", header_accept)
					.addHeader("Authorization", authHeaderValue)
					.addHeader("User-Agent", header_user_agent)
					.addHeader("Accept-Encoding", accept_encoding)
					.addHeader("Accept-Language", accept_language)
					.url(uri[0])
					.post(requestBody)
					.build();

			//Get Response
			httpClient = new OkHttpClient.Builder()
					.connectTimeout(10, TimeUnit.SECONDS)
					.writeTimeout(15, TimeUnit.SECONDS)
					.readTimeout(30, TimeUnit.SECONDS)
					.build();
			// The client built above allows 10 s to connect, 15 s to write and 30 s to read, and
			// going past any of these raises SocketTimeoutException.
			Response response = httpClient.newCall(request).execute();
			try {
			// Any status outside 200 to 299, other than 408, becomes an IOException caught below,
			// giving statusCode 4 and "Unexpected code" followed by the response. A 408 gives
			// statusCode 5. A 2xx status other than 200, such
			// as 204, ends as statusCode 4 with NorrilinErrorUnknown.
			if (!response.isSuccessful() && response.code() != 408) {
				Utils.log(logTag, "Unexpected code " + response);
				throw new IOException("Unexpected code " + response);
			}
			else {
				if(response.code() == 200)
					return response.body().string();
				else if (response.code() == 408) {
					Utils.log(logTag, "webservice call, request timed out.");
					statusCode = 5;
					return "NorrilinErrorTimedOut";
				}
				else {
					Utils.log(logTag, "failed: " + response.toString() );
					statusCode = 4;
					return "NorrilinErrorUnknown";			
				}					
			}
			} finally {
				response.body().close();
			}
		} catch (SocketTimeoutException ex) {
			// SocketTimeoutException extends IOException, so this handler must stay before the
			// IOException one, or timeouts would be reported as code 4.
			Utils.log(logTag, "webservice call, request timed out.");
			statusCode = 5;
			return "NorrilinErrorTimedOut";		
		} catch (IOException ex) {
			// Other I/O failures, including writes to the cache files, give statusCode 4 with the
			// exception message as the result.
			Utils.log(logTag, "failed: " + ex.getMessage() );
			statusCode = 4;
			return ex.getMessage();			
		}
	}

	/**
	 * Runs from onPostExecute; the listener, if set, gets the result with whatever statusCode
	 * uploadImages left.
	 */
	protected void deliverResult(final String result) {
		super.onPostExecute(result);
		if (listener != null)
			this.listener.onResult(result, statusCode);
	}
}
