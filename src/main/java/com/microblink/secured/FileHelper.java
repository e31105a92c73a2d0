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
        try {
            File target = new File(destPath);
            File targetFolder = target.getParentFile();

            // if the parent folder doesn't exist, make it
            if (targetFolder != null && !targetFolder.exists()) {
                targetFolder.mkdirs();
            }

            if (!target.exists()) {
                Log.d("Copy", target.toString());
                InputStream in = assetManager.open(assetName);
                OutputStream out = new FileOutputStream(target.getAbsolutePath());

                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                out.flush();
                out.close();
                in.close();
            }
            copyFinished = true;
        } catch(Exception e) {
            Log.d(FileHelper.class, "File copy failed!");
        }
        return copyFinished;
    }

    public static void deleteRecursively(File path) {
        if (path.isDirectory()) {
            for (File child : path.listFiles()) {
                deleteRecursively(child);
            }
        }
        try {
            Log.d("Delete", path.toString());
            if (path.exists()) {
                path.delete();
            }
        } catch (Exception e) {
            Log.d(FileHelper.class, "Failed to delete file", e.getMessage());
        }
    }
}
