/*
 * Debounces autocomplete filtering. Each keystroke cancels any pending request and schedules a new
 * one whose delay shrinks as the text grows. When the request fires, the progress bar is shown and
 * the real filtering runs; onFilterComplete hides it again.
 */
package com.telvedex.sdk.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

public class FontAutocompleteTextView extends android.support.v7.widget.AppCompatAutoCompleteTextView {

    private ProgressBar progressBar;

    public FontAutocompleteTextView(Context context) {
        super(context);
        applyTypeface();
    }

    public FontAutocompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface();
    }

    public FontAutocompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyTypeface();
    }

    private void applyTypeface() {
        Typeface typeface = FontLoader.getTypeface();
        setTypeface(typeface);
    }

    public void setProgressBar(ProgressBar progressBar){
       this.progressBar = progressBar;
    }

    @Override
    protected void performFiltering(CharSequence text, int m) {
        // Cancelling first means only the latest text is filtered. Null or empty text cancels
        // without scheduling anything.
        handler.removeMessages(100);
        if(text != null){
            int l = text.length();
            if(l > 0){
                // The delay is 2000/l ms with integer division: 1 character waits 2000 ms, 4 wait
                // 500 ms, and more than 2000 characters wait 0. The text rides in obj and the
                // keycode in arg1.
                handler.sendMessageDelayed(handler.obtainMessage(100, m, 0, text), 2000/l);
            }

        }
    }


    /**
     * Created with no Looper argument, the handler binds to the looper of the thread that builds
     * the view, so filtering and progress updates run there.
     */
    private final Handler handler = new Handler(){
        public void handleMessage(Message m){
            if(progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            // Calls the superclass directly; going through the override would only schedule
            // another message.
            FontAutocompleteTextView.super.performFiltering((CharSequence) m.obj, m.arg1);
        }
    };

    @Override
    public void onFilterComplete(int count) {
            super.onFilterComplete(count);
            if(progressBar != null){
                progressBar.setVisibility(View.GONE);
            }
        }
}
