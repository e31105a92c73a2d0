/*
 * Shows one module page, found in Realm by the server id passed in the fragment arguments. A
 * module whose key starts with "PF" becomes a placeholder page. It reports that the PDF isn't
 * downloaded and shows a progress bar or a retry button, depending on whether PdfTemplateSync says
 * a download is running. Any other module simply shows its name. Injection in onCreate must come
 * before onCreateView queries Realm.
 */
package com.telvedex.sdk.ui;

import timber.log.Timber;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvedex.sdk.R;
import com.telvedex.sdk.dagger.ComponentHolder;
import com.telvedex.sdk.manager.PdfTemplateSync;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.model.Module;
import com.telvedex.sdk.utils.FontButton;
import com.telvedex.sdk.utils.FontTextView;

import javax.inject.Inject;

public class ModuleFragment extends Fragment {

    /**
     * Set in onCreateView; setUserVisibleHint refreshes only placeholder pages.
     */
    boolean isPdfPlaceholderFragment;

    @BindView(R.id.fragment_label)
    FontTextView label;
    @BindView(R.id.pdf_progress)
    ProgressBar pdfProgressBar;
    @BindView(R.id.retry_button)
    FontButton retryButton;
    @Inject
    RealmManager realmManager;
    @Inject
    PdfTemplateSync pdfManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which uses realmManager and pdfManager.
        ComponentHolder.getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_module, container, false);
        ButterKnife.bind(this, v);

        // Reads the id with getInt, so a missing key looks up serverId 0; no match leaves module
        // null.
        Module module =
                realmManager.openRealm().where(Module.class)
                        .equalTo("serverId", getArguments().getInt("com.telvedex.ui.module_id"))
                        .findFirst();

        if (module != null) {
            if (module.getModuleKey().startsWith("PF")) {
                isPdfPlaceholderFragment = true;
                // Retry starts a resync and then refreshes the views at once, so the progress bar
                // appears if isDownloading now reports true.
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pdfManager.resync();
                        updateFragmentUI();
                    }
                });
                updateFragmentUI();
                label.setText(R.string.pdf_not_downloaded);
            } else {
                isPdfPlaceholderFragment = false;
                label.setText(module.getModuleName());
            }
        } else {
            Timber.e("Unknown module");
        }

        return v;
    }

    /**
     * Picks progress or retry only from isDownloading at the moment of the call. It is called on
     * creation, on retry and when the page becomes visible.
     */
    private void updateFragmentUI() {
        if (pdfManager.isDownloading()) {
            pdfProgressBar.setVisibility(View.VISIBLE);
            retryButton.setVisibility(View.GONE);
        } else {
            pdfProgressBar.setVisibility(View.GONE);
            retryButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isResumed guards against the hint arriving before onCreateView has bound the views.
        if (isVisibleToUser && isResumed() && isPdfPlaceholderFragment) {
            updateFragmentUI();
        }
    }
}
