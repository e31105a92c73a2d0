/*
 * Shows and edits the user's payment card: onStart shows progress and asks the shared view model
 * to fetch the card, CardObserver delivers the masked number to showCard, and the add and delete
 * buttons lead back into the view model. Adding goes through AddCardDialogFragment, whose callback
 * onTokenCreated passes the token to setPaymentCard. The buttons are exclusive: with no card only
 * add shows, and with a card delete and the masked text show.
 */
package com.android.oskar.ui.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.oskar.arch.ViewModelHelper;
import com.android.oskar.error.RegistrationException;
import com.android.oskar.error.UiHandledException;
import com.android.oskar.ui.dialog.AddCardDialogFragment;
import com.android.oskar.viewmodel.CurrentUserViewModel;
import com.oskcar.app.R;

public class PaymentMethodFragment extends BaseFragment implements AddCardDialogFragment.AddCardCallback {

    CurrentUserViewModel userViewModel;

    private View addCardButton;
    private View deleteCardButton;
    private TextView maskedCardText;

    public static Fragment newInstance() {
        return new PaymentMethodFragment();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        userViewModel = ViewModelHelper.viewModelOf(this).get(CurrentUserViewModel.class);
        userViewModel.getUiError().observe(this, PaymentErrorObserver.create(this));
        userViewModel.getPaymentCard().observe(this, CardObserver.create(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_payment_method;
    }

    @Override
    protected void configureToolbar(ToolbarOptions options) {
        options.setTitleRes(R.string.title_payment)
                .enableBack();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initViews() {
        addCardButton = findView(R.id.button_add_card);
        deleteCardButton = findView(R.id.button_delete_card);
        maskedCardText = findView(R.id.text_masked_card);

        addCardButton.setOnClickListener(AddCardClickListener.create(this));
        deleteCardButton.setOnClickListener(DeleteCardClickListener.create(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including a return from another screen, so the card is fetched
        // again each time; showCard hides the progress.
        showProgress();
        userViewModel.fetchPaymentCard();
    }

    void showCard(String maskedCreditCard) {
        hideProgress();
        // TextUtils.isEmpty covers both null and "", so a missing card and a cleared card produce
        // the same layout.
        if (TextUtils.isEmpty(maskedCreditCard)) {
            addCardButton.setVisibility(View.VISIBLE);
            deleteCardButton.setVisibility(View.GONE);
            maskedCardText.setVisibility(View.GONE);
        } else {
            addCardButton.setVisibility(View.GONE);
            deleteCardButton.setVisibility(View.VISIBLE);
            maskedCardText.setVisibility(View.VISIBLE);
            // The masked value is inserted into the pattern_masked_card format string rather than
            // shown raw.
            maskedCardText.setText(getString(R.string.pattern_masked_card, maskedCreditCard));
        }
    }

    @Override
    void handleError(UiHandledException exception) {
        // A registration error at step 9 shows the empty card state
        if (exception instanceof RegistrationException
                && ((RegistrationException) exception).getRegistrationStep() == 9) {
            // Passing "" reuses showCard's empty branch, which also hides progress; any other
            // error goes to BaseFragment.
            showCard("");
        } else {
            super.handleError(exception);
        }
    }

    @Override
    public void onTokenCreated(com.stripe.android.model.Token token) {
        showProgress();
        userViewModel.setPaymentCard(token);
    }
}
