/*
 * Options of one card processing call; the controller puts them into the service URL.
 * norrilinCardType: 0 driver's licence, 1 medical card, 2 passport, 3 face match.
 */
package com.norrilin.mobilesdk;

public class ProcessImageRequestOptions {
    public int norrilinCardType = 0;
    public int iRegion = 0;
    public boolean autoDetectState = true;
    public int stateID = -1;
    public boolean faceDetec = true;
    public boolean signDetec = true;
    public boolean reformatImage = true;
    public int reformatImageColor = 0;
    public int DPI = 150;
    public boolean cropImage = false;
    public boolean logTransaction = false;
    public int imageSettings = -1;
    private int imageSource = 101;

    /**
     * Each call gets fresh options with the defaults above.
     */
    public static ProcessImageRequestOptions getInstance() {
        return new ProcessImageRequestOptions();
    }

    public int getImageSource() {
        return imageSource;
    }
}
