/*
 * Screen for typing a free-text comment on the media named by the media_uri extra. The keyboard is
 * forced open on resume and hidden on pause. Done builds a notation from the localized "other"
 * string and the typed text, stores it through TransactionManager, then finishes. If "other" is
 * enabled and the photo already has a notation, the new text is appended after ", ". Cancel
 * finishes without saving.
 */
package com.telvedex.sdk.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvedex.sdk.R;
import com.telvedex.sdk.dagger.ComponentHolder;
import com.telvedex.sdk.manager.MediaNotationManager;
import com.telvedex.sdk.manager.TransactionManager;
import com.telvedex.sdk.utils.FontEditText;
import com.telvedex.sdk.utils.FontTextView;

import javax.inject.Inject;

public class NotationCommentActivity extends AppCompatActivity {

    @BindView(R.id.notation_other_text)
    FontEditText otherText;

    @Inject
    TransactionManager transactionManager;
    @Inject
    MediaNotationManager notationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentHolder.getComponent().inject(this);

        setContentView(R.layout.activity_notation_other);
        ButterKnife.bind(this);

        FontTextView toolbarTitle = ButterKnife.findById(this, R.id.toolbar_title);
        toolbarTitle.setText(getString(R.string.comments));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Done in onResume, so returning to the screen brings the keyboard back.
        otherText.requestFocus(); // give focus to editText
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, which onPause then
        // does.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    @Override
    protected void onPause() {
        super.onPause();

        otherText.clearFocus(); // removes focus to editText
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the EditText's window token, which must still be attached for the hide to apply.
        imm.hideSoftInputFromWindow(otherText.getWindowToken(), 0);
    }

    @OnClick(R.id.notation_comment_done_button)
    void onDone() {
        // With other string "Other", typed text "scratch" and an existing notation "Damage", the
        // result is "Damage, Other - scratch". With no existing notation, or with "other"
        // disabled, it is "Other - scratch". A null notation counts as empty.
        String mediaUrl = getIntent().getStringExtra("com.telvedex.sdk.ui.media_uri");
        if (notationManager.isOtherEnabled()) {
            String photoNotation = transactionManager.getPhotoNotation(mediaUrl);
            if (photoNotation != null && photoNotation.length() > 0) {
                transactionManager.updateMediaNotation(mediaUrl, transactionManager.getPhotoNotation(mediaUrl) + ", " + getString(R.string.other) + " - " + otherText.getText().toString());
            } else {
                transactionManager.updateMediaNotation(mediaUrl, getString(R.string.other) + " - " + otherText.getText().toString());
            }
        } else {
            transactionManager.updateMediaNotation(mediaUrl, getString(R.string.other) + " - " + otherText.getText().toString());
        }
        // Finishes without setting a result.
        finish();
    }

    @OnClick(R.id.notation_comment_cancel_button)
    void onCancel() {
        finish();
    }
}
