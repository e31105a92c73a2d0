/*
 * Common base for the app's fragments. It wraps each subclass layout in a shared toolbar frame and
 * sets up the toolbar from options that the subclass fills in. onCreateView first calls
 * configureToolbar, picks the plain or expandable frame, and inflates getLayoutId into its stub.
 * onViewCreated then sets up the toolbar and calls initViews, so subclasses can use findView
 * there. It also owns a single progress dialog, turns errors into dialogs (an unauthorized error
 * forces a restart at StartActivity), and passes showFragment and onDone to the host activity when
 * that activity implements FragmentCallback.
 */
package com.android.oskar.ui.fragment;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.oskar.error.ServerException;
import com.android.oskar.error.UiHandledException;
import com.android.oskar.error.UnauthorizedException;
import com.android.oskar.ui.FragmentCallback;
import com.android.oskar.ui.dialog.ProgressDialogFragment;
import com.oskcar.app.R;

abstract class BaseFragment extends Fragment implements FragmentCallback {

    /**
     * Callbacks keyed by permission request code. onRequestPermissionsResult runs a callback and
     * removes it once its permission is granted.
     */
    private final SparseArray<Runnable> pendingPermissionCallbacks = new SparseArray<>();
    /**
     * One options object per fragment. configureToolbar fills it in onCreateView, and setupToolbar
     * reads it in onViewCreated.
     */
    private final ToolbarOptions options = new ToolbarOptions();

    private Toolbar toolbar;
    /**
     * The progress dialog being shown, or null. showProgress and hideProgress check it so that
     * repeated calls do not stack dialogs.
     */
    private DialogFragment progressDialog;

    /**
     * Only the expandable frame sets this, and only the plain frame with a title sets titleView.
     * setToolbarTitle uses whichever one is non-null.
     */
    @Nullable
    private CollapsingToolbarLayout collapsingToolbar;
    @Nullable
    private TextView titleView;
    private ImageView rightToolbarImage;
    private View rightButtonLayout;

    /**
     * Null when the activity does not implement FragmentCallback, or after detach. showFragment
     * and onDone then do nothing.
     */
    @SuppressWarnings("unchecked")
    private FragmentCallback host;

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        if (getActivity() instanceof FragmentCallback) {
            host = (FragmentCallback) getActivity();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        host = null;
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // configureToolbar must run before inflation, because options.expandable decides which
        // frame is inflated.
        configureToolbar(options);

        final int layout = options.expandable ? R.layout.fragment_base_expandable : R.layout.fragment_base;
        View view = inflater.inflate(layout, container, false);

        // -1 is getLayoutId's default and means the fragment has no content of its own, so the
        // stub is left uninflated.
        if (getLayoutId() != -1) {
            ViewStub contentStub = view.findViewById(R.id.stub_content);
            contentStub.setLayoutInflater(inflater);
            contentStub.setLayoutResource(getLayoutId());
            contentStub.inflate();
        }

        return view;
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Final, so every subclass has its toolbar set up before its initViews runs. findView
        // works here because the view returned by onCreateView is already attached to the
        // fragment.
        setupToolbar();
        initViews();
    }

    private void setupToolbar() {
        // Expandable frame: the title goes on the CollapsingToolbarLayout, and if there is no
        // title at all, the whole app bar is hidden.
        if (options.expandable) {
            collapsingToolbar = findView(R.id.collapsing_toolbar_layout);
            AppBarLayout toolbarParent = findView(R.id.app_bar_layout);
            toolbar = findView(R.id.toolbar);

            toolbar.setTitleMargin(0, 0, 0, 0);

            if (options.titleRes == -1 && options.titleText == null) {
                toolbarParent.setVisibility(View.GONE);
                return;
            }

            collapsingToolbar.setTitle(options.titleText == null ? getString(options.titleRes) : options.titleText);

            // Indents the toolbar by one action-bar size when the back button is shown.
            if (options.showBack) {
                CollapsingToolbarLayout.LayoutParams lp = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
                lp.leftMargin = getResources().getDimensionPixelSize(R.dimen.action_bar_size);
                toolbar.setLayoutParams(lp);
            }
        } else {
            View toolbarLayout = findView(R.id.layout_toolbar);

            // Plain frame with no title: the toolbar row is removed and its background made
            // invisible, which keeps its space. The method returns before any buttons are wired.
            if (options.titleRes == -1 && options.titleText == null) {
                toolbarLayout.setVisibility(View.GONE);
                findView(R.id.view_toolbar_background).setVisibility(View.INVISIBLE);
                return;
            }

            titleView = findView(R.id.text_title);
            titleView.setText(options.titleText == null ? getString(options.titleRes) : options.titleText);
        }

        // Reached only when a title is set. setRightButton relies on the fields assigned here, so
        // it may only be called on fragments whose toolbar has a title.
        ImageView leftToolbarImage = findView(R.id.image_toolbar_left);
        View leftButtonLayout = findView(R.id.layout_left_button);
        rightToolbarImage = findView(R.id.image_toolbar_right);
        rightButtonLayout = findView(R.id.layout_right_button);

        if (options.showBack) {
            leftButtonLayout.setVisibility(View.VISIBLE);
            leftButtonLayout.setOnClickListener(BaseBackClickListener.create(this));
            // A left icon of -1 means none was configured, so the default back arrow is used.
            if (options.leftIconRes == -1) {
                leftToolbarImage.setImageResource(R.drawable.ic_back_arrow);
            } else {
                leftToolbarImage.setImageResource(options.leftIconRes);
            }
        } else {
            leftButtonLayout.setVisibility(View.INVISIBLE);
            leftButtonLayout.setOnClickListener(null);
        }

        // A rightIconRes of -1 hides the right button.
        setRightButton(options.rightIconRes, options.rightClickListener);
    }

    /**
     * Changes the title after setup. With the plain frame and no initial title it does nothing,
     * because titleView was never assigned.
     */
    protected void setToolbarTitle(@StringRes int titleRes) {
        if (collapsingToolbar != null) {
            collapsingToolbar.setTitle(getString(titleRes));
        } else if (titleView != null) {
            titleView.setText(titleRes);
        }
    }

    protected void navigateBack() {
        getHostActivity().onBackPressed();
    }

    protected void setRightButton(@DrawableRes int iconRes, @Nullable View.OnClickListener clickListener) {
        // -1 hides the button and clears its image and listener; any other value shows it with the
        // given listener.
        if (iconRes == -1) {
            rightButtonLayout.setVisibility(View.INVISIBLE);
            rightToolbarImage.setImageResource(0);
            rightButtonLayout.setOnClickListener(null);
        } else {
            rightButtonLayout.setVisibility(View.VISIBLE);
            rightToolbarImage.setImageResource(iconRes);
            rightButtonLayout.setOnClickListener(clickListener);

            // toolbar is assigned only in expandable mode, so this indent applies only there. The
            // cast requires the toolbar to sit in a CollapsingToolbarLayout.
            if (toolbar != null) {
                CollapsingToolbarLayout.LayoutParams lp = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
                lp.leftMargin = getResources().getDimensionPixelSize(R.dimen.action_bar_size);
                toolbar.setLayoutParams(lp);
            }
        }
    }

    /**
     * Hook for subclasses, called from onCreateView before inflation. Leaving it empty gives a
     * fragment whose toolbar is hidden, because no title is set.
     */
    protected void configureToolbar(ToolbarOptions options) {
    }

    @LayoutRes
    protected int getLayoutId() {
        return -1;
    }

    /**
     * Hook called after the view and toolbar exist; subclasses look up their views and attach
     * listeners here.
     */
    protected void initViews() {

    }

    @NonNull
    @Override
    public Context getContext() {
        assert super.getContext() != null;
        return super.getContext();
    }

    /**
     * Casts the host to AppCompatActivity, so the fragment must be hosted by one.
     */
    AppCompatActivity getHostActivity() {
        assert getActivity() != null;
        return (AppCompatActivity) getActivity();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Runnable callback = pendingPermissionCallbacks.get(requestCode);
        // if permission is granted run callback immediately
        if (callback != null && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // The callback is removed before it runs, so it fires once. If the permission is
            // denied, it stays registered under its request code.
            pendingPermissionCallbacks.remove(requestCode);
            callback.run();
        }
    }

    @SuppressWarnings("unchecked")
    public final <T extends View> T findView(@IdRes int id) {
        // getView is null before onCreateView returns and after the view is destroyed, so lookups
        // at those times fail at once with a clear message.
        if (getView() == null) {
            throw new IllegalStateException("findViewById in fragment should be called only after onCreateView()");
        }
        return (T) getView().findViewById(id);
    }

    void handleError(UiHandledException error) {
        // Hides any progress first, because a request that ends in an error may have opened it.
        hideProgress();
        // An HTTP 401 from the server, or an UnauthorizedException, shows a dialog whose button
        // restarts the app at StartActivity through LogoutDialogClickListener. Every other error
        // is shown as a message built by describe.
        if ((error instanceof ServerException && ((ServerException) error).getHttpCode() == 401) || error instanceof UnauthorizedException) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setMessage(R.string.dialog_message_token_expired);
            builder.setCancelable(false);
            builder.setPositiveButton(android.R.string.ok, LogoutDialogClickListener.create(this));
            builder.show();
        } else {
            showMessage(error.describe(getContext()));
        }
    }

    protected void showErrorMessage(@StringRes int errorRes) {
        showMessage(getString(errorRes));
    }

    protected void showMessage(String msg) {
        new AlertDialog.Builder(getContext())
                .setMessage(msg)
                .setPositiveButton(android.R.string.ok, DismissClickListener.getInstance())
                .show();
    }

    @Override
    public void showFragment(Fragment fragment) {
        if (host != null) {
            host.showFragment(fragment);
        }
    }

    @Override
    public void onDone() {
        if (host != null) {
            host.onDone();
        }
    }

    public void showProgress() {
        // A new dialog is created only when none is held or the held one is detached, so calls
        // made while one is up do nothing. Without a fragment manager, nothing is shown.
        if (getFragmentManager() != null && (progressDialog == null || progressDialog.isDetached())) {
            progressDialog = new ProgressDialogFragment();
            progressDialog.show(getFragmentManager(), "progress_dialog");
        }
    }

    public void hideProgress() {
        if (progressDialog != null && !progressDialog.isDetached()) {
            // dismissAllowingStateLoss lets observers call this even after the host's state is
            // saved. Dropping the reference lets the next showProgress create a new dialog.
            progressDialog.dismissAllowingStateLoss();
            progressDialog = null;
        }
    }

    // only shown in dev builds
    protected void showDebugToast(String msg) {
        if ("prod".equals("dev")) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    protected static final class ToolbarOptions {

        /**
         * -1 means no title resource. setTitleRes and setTitleText each clear the other, so only
         * one title source is set. With neither set, setupToolbar hides the toolbar.
         */
        private int titleRes = -1;
        private String titleText;

        private boolean showBack;
        private int leftIconRes = -1;

        private int rightIconRes = -1;
        /**
         * Selects fragment_base_expandable instead of fragment_base, and the collapsing-toolbar
         * branch of setupToolbar.
         */
        private boolean expandable;
        @Nullable
        private View.OnClickListener rightClickListener;

        /**
         * Private, so the only instance is the one BaseFragment creates and passes to
         * configureToolbar.
         */
        private ToolbarOptions() {
        }

        protected ToolbarOptions setExpandable() {
            this.expandable = true;
            return this;
        }

        protected ToolbarOptions setTitleRes(@StringRes int titleRes) {
            this.titleRes = titleRes;
            this.titleText = null;
            return this;
        }

        protected ToolbarOptions setTitleText(String titleText) {
            this.titleRes = -1;
            this.titleText = titleText;
            return this;
        }

        protected ToolbarOptions setLeftIconRes(@DrawableRes int iconRes) {
            this.leftIconRes = iconRes;
            return this;
        }

        protected ToolbarOptions enableBack() {
            this.showBack = true;
            return this;
        }
    }
}
