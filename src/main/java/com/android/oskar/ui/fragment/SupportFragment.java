/*
 * Shows an embedded support chat window set up with the current user's name and email. The user
 * view model is obtained in onAttach, and its user is loaded in initViews. Each loaded user
 * reconfigures the window, initializes it the first time and shows it. Chat events are only
 * logged, and activities the chat asks for are started for a result from this fragment.
 */
package com.android.oskar.ui.fragment;

import timber.log.Timber;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.android.oskar.arch.ViewModelHelper;
import com.android.oskar.data.CurrentUser;
import com.android.oskar.error.UiHandledException;
import com.android.oskar.viewmodel.CurrentUserViewModel;
import com.sellanor.inappchat.ChatWindowView;
import com.oskcar.app.R;

public class SupportFragment extends BaseFragment implements ChatWindowView.ChatWindowEventsListener {

    private ChatWindowView chatWindow;
    private CurrentUserViewModel userViewModel;

    public static Fragment newInstance() {
        return new SupportFragment();
    }

    public static Fragment findOrCreate(FragmentManager fragmentManager) {
        // Finds a fragment only if it was added under this class's canonical name as its tag;
        // otherwise a new, unattached one is returned.
        Fragment fragment = fragmentManager.findFragmentByTag(SupportFragment.class.getCanonicalName());
        if (fragment == null) fragment = SupportFragment.newInstance();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        userViewModel = ViewModelHelper.viewModelOf(this).get(CurrentUserViewModel.class);
        userViewModel.getUiError().observe(this, o -> handleError((UiHandledException) o));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_support;
    }

    @Override
    protected void configureToolbar(ToolbarOptions options) {
        options.setTitleRes(R.string.title_support);
    }

    @Override
    protected void initViews() {
        chatWindow = findView(R.id.chat_window_view);
        // Observed with the fragment as owner, so each user value delivered rebuilds the chat
        // configuration.
        userViewModel.loadCurrentUser().observe(this, o -> updateUser((CurrentUser) o));
    }

    private void updateUser(CurrentUser user) {
        String name;
        String email;
        // With no user, or a user without an access token, the chat shows the name "Visitor" and
        // an empty email.
        if (user == null || user.accessToken == null) {
            name = "Visitor";
            email = "";
        } else {
            name = user.firstName + " " + user.lastName;
            email = user.email;
        }
        com.sellanor.inappchat.ChatWindowConfiguration configuration = new com.sellanor.inappchat.ChatWindowConfiguration("LIVECHAT_LICENCE_PLACEHOLDER", "0", name, email, null);
        chatWindow.setUpWindow(configuration);
        chatWindow.setUpListener(this);
        // initialize runs only once; later user updates just replace the configuration and show
        // the window.
        if (!chatWindow.isInitialized()) chatWindow.initialize();
        chatWindow.showChatWindow();
    }

    @Override
    public void onChatWindowVisibilityChanged(boolean visible) {
        Timber.d("onChatWindowVisibilityChanged: %b", visible);
    }

    @Override
    public void onNewMessage(com.sellanor.inappchat.model.NewMessageModel newMessageModel, boolean visible) {
        Timber.d("onNewMessage: [%s] %s", newMessageModel.getAuthor().getName(), newMessageModel.getText());
    }

    @Override
    public void onStartActivity(Intent intent, int requestCode) {
        // Started from the fragment so that the chat's activity results come back to it.
        startActivityForResult(intent, requestCode);
    }
}
