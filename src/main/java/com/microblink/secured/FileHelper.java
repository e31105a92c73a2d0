/*
 * Copies one asset from an AssetManager to a file path and deletes a file or a directory tree.
 * copyAsset creates the parent folders, leaves an existing target alone, and deletes a
 * half-written target if the copy throws. deleteRecursively removes the children of a directory
 * before the directory itself. The two static methods share no state.
 */
package com.microblink.secured;

import android.content.res.AssetManager;

import com.microblink.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileHelper {

    public static boolean copyAsset(AssetManager assetManager, String assetName, String destPath) {
        boolean copyFinished = false;
        File partial = null;
        try {
            File target = new File(destPath);
            File targetFolder = target.getParentFile();

            // if the parent folder doesn't exist, make it
            if (targetFolder != null && !targetFolder.exists()) {
                targetFolder.mkdirs();
            }

            // An existing target is never overwritten and still counts as success, so repeated
            // calls return true without copying again.
            if (!target.exists()) {
                Log.d("Copy", target.toString());
                InputStream in = assetManager.open(assetName);
                try {
                    // Set before the output stream opens, so any exception from here on deletes
                    // the partly written file; it is cleared only after both streams have closed.
                    partial = target;
                    OutputStream out = new FileOutputStream(target.getAbsolutePath());
                    try {
                        byte[] buffer = new byte[4096];
                        int read;
                        // read returns -1 at the end of the asset, and only the bytes filled in
                        // this round are written.
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                        out.flush();
                    } finally {
                        out.close();
                    }
                } finally {
                    in.close();
                }
                partial = null;
            }
            copyFinished = true;
        } catch(Exception e) {
            Log.d(FileHelper.class, "File copy failed!");
            if (partial != null) {
                partial.delete();
            }
        }
        return copyFinished;
    }

    public static void deleteRecursively(File path) {
        // Children are removed first because a directory must be empty before it can be deleted;
        // listFiles gives null for an unreadable directory, which is then skipped.
        if (path.isDirectory()) {
            File[] children = path.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursively(child);
                }
            }
        }
        try {
            Log.d("Delete", path.toString());
            if (path.exists()) {
                path.delete();
            }
        } catch (Exception e) {
            // Failures are only logged, and the result of delete is ignored, so callers cannot
            // tell whether the removal worked.
            Log.d(FileHelper.class, "Failed to delete file", e.getMessage());
        }
    }
}
