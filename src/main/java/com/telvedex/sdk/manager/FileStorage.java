/*
 * Reads and writes the app's files under one storage directory. It saves bitmaps as uniquely named
 * PNG or JPEG files and returns their file URIs, maps between file names and URIs, and decodes
 * images downsampled by a power of two. It also copies the running log into a support-log file
 * with a user and device header, deletes or stubs out media files, and streams HTTP response
 * bodies to disk. Instance methods resolve names against storageDir, which the constructor sets
 * once; the static helpers take an explicit directory. Many methods report failure by logging and
 * returning null or false, while createSupportLog rethrows.
 */
package com.telvedex.sdk.manager;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import com.telvedex.sdk.model.Media;
import com.telvedex.sdk.model.MediaInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.UUID;

import okhttp3.ResponseBody;

import timber.log.Timber;

public class FileStorage {

  /**
   * The app-specific external files directory when the platform returns one (it returns null when
   * shared storage is unavailable), otherwise the internal files directory.
   */
  private final File storageDir;
  private final Context context;

  public FileStorage(Context context) {
    this.context = context;
    if (context.getExternalFilesDir(null) != null) {
      this.storageDir = context.getExternalFilesDir(null);
    } else {
      this.storageDir = context.getFilesDir();
    }
  }

  /**
   * False when either argument is null; otherwise true only if dirPath/hash exists.
   */
  public static boolean fileExists(String dirPath, String hash) {
    boolean exists = false;
    if (hash != null && dirPath != null) {
      File file = new File(dirPath, hash);
      exists = file.exists();
    }
    return exists;
  }

  /**
   * True only when the file exists and its byte length equals onDiskSize exactly. Only hash is
   * null-checked; with a null dirPath, File resolves hash on its own, relative to the working
   * directory.
   */
  public static boolean fileMatchesSize(String dirPath, String hash, long onDiskSize) {
    boolean exists = false;
    if (hash != null) {
      File file = new File(dirPath, hash);
      exists = file.exists() && file.length() == onDiskSize;
    }
    return exists;
  }

  public String savePngBitmap(Bitmap snapshot) {

    if (snapshot != null) {
      // save snapshot to disk
      File snapshotFile = new File(storageDir, UUID.randomUUID().toString() + ".png");
      try (FileOutputStream out = new FileOutputStream(snapshotFile)) {
        snapshot.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Uri.fromFile(snapshotFile).toString();
      } catch (IOException e) {
        Timber.e(e, "Failed to save bitmap");
      }
    }
    return null;
  }

  /**
   * Same as savePngBitmap, but writes JPEG at quality 100, the highest, to a .jpg file.
   */
  public String saveJpegBitmap(Bitmap snapshot) {
    if (snapshot != null) {
      // save snapshot to disk
      File snapshotFile = new File(storageDir, UUID.randomUUID().toString() + ".jpg");
      try (FileOutputStream out = new FileOutputStream(snapshotFile)) {
        snapshot.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Uri.fromFile(snapshotFile).toString();
      } catch (IOException e) {
        Timber.e(e, "Failed to save bitmap");
      }
    }
    return null;
  }

  public String getFileUriByName(String filename) {
    if (filename != null && filename.length() > 0) {
      File file = new File(storageDir, filename);
      if (file.exists()) {
        Uri fileUri = Uri.fromFile(file);
        return fileUri.toString();
      }
    }
    return null;
  }

  /**
   * Takes the URI's path, which need not be inside storageDir, and returns only its last name
   * segment. Returns null when the input is empty or nothing exists at that path;
   * replaceWithEmptyFile uses this null as its missing-file test.
   */
  public String getFileNameFromUri(String uri) {
    if (uri != null && uri.length() > 0) {
      File ourMedia = new File(Uri.parse(uri).getPath());
      if (ourMedia.exists()) {
        return ourMedia.getName();
      }
    }
    return null;
  }

  /**
   * Decodes twice. The first pass, with inJustDecodeBounds, only fills outWidth and outHeight
   * without allocating pixels, so calculateSampleSize can pick a sample size before the real
   * decode. BitmapFactory returns null if the file cannot be decoded.
   */
  public Bitmap decodeScaledBitmap(String bitmapUri, double scaleValue) {
    Bitmap bm;
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    Uri uri = Uri.parse(bitmapUri);
    BitmapFactory.decodeFile(uri.getPath(), options);
    options.inSampleSize = calculateSampleSize(options, scaleValue);
    options.inJustDecodeBounds = false;
    bm = BitmapFactory.decodeFile(uri.getPath(), options);
    return bm;
  }

  /**
   * Doubles the sample size while both halved dimensions, divided by the current size, stay at or
   * above the scaled targets. Example: 4000x3000 at 0.25 gives targets 1000x750. The halves
   * 2000x1500 pass at 1 and at 2 (1000>=1000, 750>=750) and fail at 4, so 4 is returned and the
   * decode is 1000x750. A scaleFactor of 1 or more skips the loop and returns 1.
   */
  private int calculateSampleSize(BitmapFactory.Options options, double scaleFactor) {
    final int height = options.outHeight;
    final int width = options.outWidth;
    int inSampleSize = 1;
    Timber.d("original h = %s, w = %s", height, width);
    Timber.d("scaling by %s", scaleFactor);
    double scaledTargetHeight = height * scaleFactor;
    double scaledTargetWidth = width * scaleFactor;

    if (height > scaledTargetHeight || width > scaledTargetWidth) {
      final int halfHeight = height / 2;
      final int halfWidth = width / 2;
      while ((halfHeight / inSampleSize) >= scaledTargetHeight
          && (halfWidth / inSampleSize) >= scaledTargetWidth) {
        inSampleSize *= 2;
      }
    }

    return inSampleSize;
  }

  /**
   * Copies R360log.txt byte for byte into a new UUID-named file, then appends the header through
   * writeLogHeader, so the header comes after the log body. Errors are logged and rethrown to the
   * caller. The finally block closes both streams on every path, so a failure mid-copy still
   * releases the files.
   */
  public File createSupportLog(String userId, String emailAddress, String deviceId, String describeRealm)
      throws IOException, PackageManager.NameNotFoundException {
    //dump current log into a separate file with header
    String supportLogLocation = storageDir + "/R360log-" + UUID.randomUUID().toString() + ".txt";
    Timber.d("Creating support log at: " + supportLogLocation);
    File supportLog = new File(supportLogLocation);
    InputStream in = null;
    OutputStream out = null;
    try {
      in = new FileInputStream(storageDir + "/R360log.txt");
      out = new FileOutputStream(supportLog);

      int read;
      byte[] buffer = new byte[2048];
      while ((read = in.read(buffer)) > 0) {
        out.write(buffer, 0, read);
      }
      in.close();
      writeLogHeader(out, userId, emailAddress, deviceId, describeRealm);
      out.flush();
      out.close();
    } catch (PackageManager.NameNotFoundException | IOException e) {
      Timber.e(e, "Could not create copy of log file");
      throw e;
    } finally {
      if (in != null) {
        in.close();
      }
      if (out != null) {
        out.close();
      }
    }
    return supportLog;
  }

  /**
   * Writes one labelled line each for the installed package's name and versionName, the user, the
   * device make and model, the OS release and the device id. describeRealm is written as-is with
   * no trailing newline. Closing the PrintWriter also closes out. Throws NameNotFoundException if
   * the package lookup fails.
   */
  private void writeLogHeader(OutputStream out, String userId, String emailAddress, String deviceId, String describeRealm)
      throws PackageManager.NameNotFoundException {
    final PackageInfo pInfo =
        context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    String clientName = "Client Name: " + pInfo.packageName + "\n";
    String clientVersion = "Client Version: " + pInfo.versionName + "\n";
    String userName = "Reported by user ID: " + userId + "\n";
    String userEmail = "Reported by user email: " + emailAddress + "\n";
    String deviceManufacturer = "Device: " + Build.MANUFACTURER + " " + Build.MODEL + "\n";
    String androidVersion = "Android Version: " + Build.VERSION.RELEASE + "\n";
    String deviceIdString = "Device Id: " + deviceId + "\n";

    PrintWriter writer = new PrintWriter(out);
    writer.write(clientName);
    writer.write(clientVersion);
    writer.write(userName);
    writer.write(userEmail);
    writer.write(deviceManufacturer);
    writer.write(androidVersion);
    writer.write(deviceIdString);
    writer.write(describeRealm);
    writer.flush();
    writer.close();
  }

  /**
   * Returns true when the file is already absent, so callers can treat a missing file as success;
   * otherwise returns the result of delete.
   */
  public boolean deleteFileIfExists(String filePath) {
    File supportLogFile = new File(filePath);
    if (supportLogFile.exists()) {
      return supportLogFile.delete();
    }
    return true;
  }

  /**
   * Deletes the local file behind the media's URL, but only logs the outcome and reports nothing
   * to the caller.
   */
  public void deleteMediaFile(Media media) {
    File mediaFile = new File(Uri.parse(media.getUrl()).getPath());
    if (mediaFile.exists()) {
      boolean deleted = mediaFile.delete();
      if (deleted) {
        Timber.i("File deleted: " + media.getUrl());
      } else {
        Timber.w("Error deleting media file " + media.getUrl());
      }
    } else {
      Timber.w("File doesn't exist at " + media.getUrl());
    }
  }

  /**
   * Returns whether the item counts as removed. For http and https URLs nothing is deleted and the
   * result is true; a local file that is already missing also gives true; otherwise the result is
   * the delete outcome.
   */
  public boolean deleteMediaInterfaceFile(MediaInterface mediaInterface) {
    boolean deleted = false;
    Uri parsedUri = Uri.parse(mediaInterface.getUrl());
    if (parsedUri.getScheme().equalsIgnoreCase("http")
        || parsedUri.getScheme().equalsIgnoreCase("https")) {
      deleted = true;
    } else {
      File mediaFile = new File(Uri.parse(mediaInterface.getUrl()).getPath());
      if (mediaFile.exists()) {
        deleted = mediaFile.delete();
        if (deleted) {
          Timber.i("File deleted: " + mediaInterface.getUrl());
        } else {
          Timber.w("Error deleting media file " + mediaInterface.getUrl());
        }
      } else {
        deleted = true;
        Timber.w("File doesn't exist at " + mediaInterface.getUrl());
      }
    }
    return deleted;
  }

  /**
   * Creates a zero-length file at the URL's path only when getFileNameFromUri finds nothing there,
   * so an existing file is left untouched. A false result from createNewFile is only logged.
   */
  public void replaceWithEmptyFile(String url) {
    if (getFileNameFromUri(url) == null) {
      Timber.v("Replacing file url: " + url);
      File mediaFile = new File(Uri.parse(url).getPath());
      try {
        boolean fileCreated = mediaFile.createNewFile();
        if (!fileCreated) {
          Timber.w("Unable to create empty file at media location");
        }
      } catch (IOException e) {
        Timber.e(e, "Failed to created empty file");
      }
    }
  }

  /**
   * Streams the body in 4 KB chunks to dirPath/filename, overwriting any existing file, and
   * returns its absolute path, or null on a read or write failure. The return sits inside the
   * inner try, so an IOException thrown while closing in finally replaces the pending result, and
   * the outer catch turns it into null. The "Finished" line is logged on both outcomes.
   */
  public static String saveResponseBody(ResponseBody responseBody, String dirPath, String filename) {
    Timber.d("Writing " + filename + " to disk");
    try {
      File futureStudioIconFile = new File(dirPath, filename);

      InputStream inputStream = null;
      OutputStream outputStream = null;

      try {
        byte[] fileReader = new byte[4096];

        inputStream = responseBody.byteStream();
        outputStream = new FileOutputStream(futureStudioIconFile);

        while (true) {
          int read = inputStream.read(fileReader);

          if (read == -1) {
            break;
          }

          outputStream.write(fileReader, 0, read);


        }

        outputStream.flush();
        return futureStudioIconFile.getAbsolutePath();
      } catch (IOException e) {
        return null;
      } finally {
        if (inputStream != null) {
          inputStream.close();
        }

        if (outputStream != null) {
          outputStream.close();
        }
        Timber.d("Finished writing file to disk: " + filename);
      }
    } catch (IOException e) {
      return null;
    }
  }
}
