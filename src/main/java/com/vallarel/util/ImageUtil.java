/*
 * Bitmap helpers. They shrink an image file into a downsampled JPEG, save a bitmap as a JPEG in
 * the update folder, decode a local file, and fetch a picture from the document-image URL over
 * HTTP.
 */
package com.vallarel.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.vallarel.network.BaseSearch;
import com.vallarel.network.HttpUrlRequestAddress;
import com.vallarel.system.CheckVersion;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class ImageUtil {
	public static final int MAX_SIZE = 1024;

	public static void encodeBitmap(String srcPath, String destPath) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the dimensions and allocates no pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(srcPath, options);
		int sample = 1;
		// Doubles the power-of-two sample until the longer side fits within MAX_SIZE. For a
		// 3000x2000 image, 3000/2 = 1500 is still too large and 3000/4 = 750 fits, so sample is 4.
		while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIZE) {
			sample *= 2;
		}
		options = new BitmapFactory.Options();
		options.inSampleSize = sample;
		Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
		// A file that cannot be decoded reaches this point with sample 1, because the bounds stay
		// negative, and with a null bitmap.
		if (bitmap == null) {
			throw new IOException("not an image: " + srcPath);
		}
		new File(destPath).getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(destPath);
		bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
		out.close();
	}

	public static String saveBitmap(String name, Bitmap bitmap) {
		try {
			new File(CheckVersion.UPDATE_SAVE_DIR).mkdirs();
			// Appends .jpg to name, and returns the full path or null on any IOException.
			String path = CheckVersion.UPDATE_SAVE_DIR + "/" + name + ".jpg";
			FileOutputStream out = new FileOutputStream(path);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.close();
			return path;
		} catch (IOException e) {
			return null;
		}
	}

	public static Bitmap getLoacalBitmap(String path) {
		return BitmapFactory.decodeFile(path);
	}

	public static Bitmap autoSelectLoadBitmap(String id, String phlink) throws Exception {
		// The URL is DOC_IMAGE_URL, a slash and phlink; decodeStream returns null when the body is
		// not an image.
		HttpURLConnection conn = BaseSearch.open(HttpUrlRequestAddress.DOC_IMAGE_URL + "/" + phlink);
		InputStream in = conn.getInputStream();
		Bitmap bitmap = BitmapFactory.decodeStream(in);
		in.close();
		conn.disconnect();
		return bitmap;
	}
}
