/*
 * Shows a ViewPager of media to annotate, paged by a NotationMediaAdapter built from the injected
 * managers. The media_list extra selects transaction or asset data, and media_uri selects the
 * starting page. Any activity result that returns here makes the adapter reload its notations.
 */
package com.telvedex.sdk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvedex.sdk.R;
import com.telvedex.sdk.dagger.ComponentHolder;
import com.telvedex.sdk.manager.FileStorage;
import com.telvedex.sdk.manager.MediaNotationManager;
import com.telvedex.sdk.manager.NavigationManager;
import com.telvedex.sdk.manager.TemplateRepository;
import com.telvedex.sdk.manager.TransactionManager;

import javax.inject.Inject;

public class NotationActivity extends AppCompatActivity {

    @BindView(R.id.notation_view_pager)
    ViewPager notationViewPager;

    @Inject
    TransactionManager transactionManager;
    @Inject
    TemplateRepository templateManager;
    @Inject
    NavigationManager navigationManager;
    @Inject
    MediaNotationManager notationManager;
    @Inject
    FileStorage storageManager;

    private NotationMediaAdapter notationMediaAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the adapter is built, since its constructor receives the injected
        // managers.
        ComponentHolder.getComponent().inject(this);

        setContentView(R.layout.activity_notation);
        ButterKnife.bind(this);

        // Only the exact string "transactionList" selects transaction data; any other value means
        // asset data.
        boolean isTransactionData = getIntent().getStringExtra("com.telvedex.sdk.ui.media_list").equals("transactionList");

        notationMediaAdapter = new NotationMediaAdapter(
                this,
                transactionManager,
                templateManager,
                navigationManager,
                notationManager,
                isTransactionData);

        notationViewPager.setAdapter(notationMediaAdapter);
        // Must follow setAdapter, since the pager needs the adapter's page count to move to a
        // position.
        notationViewPager.setCurrentItem(notationMediaAdapter.getPositionForUrl(getIntent().getStringExtra("com.telvedex.sdk.ui.media_uri")));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads for every result, whatever the requestCode or resultCode.
        notationMediaAdapter.updateNotations();
    }
}
