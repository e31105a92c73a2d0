/*
 * Shows a non-cancelable card-entry dialog whose Add button turns the entered card into a Stripe
 * token. onAttach finds the AddCardCallback host, onViewCreated wires the buttons and keeps Add
 * enabled only while the widget yields a card, and submitCard, reached through
 * AddCardClickListener, disables the form while Stripe.createToken runs. On success the token goes
 * to the callback and the dialog dismisses; on error a toast shows and the form is re-enabled for
 * another try. onDetach clears the callback so a result arriving after detach is not delivered.
 */
package com.android.oskar.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.oskcar.app.R;
import com.stripe.android.Stripe;
import com.stripe.android.StripeApiUrl;
import com.stripe.android.TokenCallback;
import com.stripe.android.model.Token;
import com.stripe.android.view.CardInputListener;
import com.stripe.android.view.CardInputWidget;

import timber.log.Timber;

public class AddCardDialogFragment extends DialogFragment {
    public interface AddCardCallback{
        void onTokenCreated(Token token);
    }

    private AddCardCallback callback;
    private CardInputWidget cardInput;
    private View addButton;
    private View cancelButton;
    private View progressBar;

    /**
     * Takes no arguments; the host reached in onAttach must implement AddCardCallback or attaching
     * fails.
     */
    public static DialogFragment newInstance() {
        return new AddCardDialogFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent fragment is checked first, so a dialog shown from a child fragment reports
        // there even when the activity also implements the callback; if neither does,
        // IllegalStateException is thrown at attach time.
        if (getParentFragment() instanceof AddCardCallback) {
            callback = (AddCardCallback) getParentFragment();
        } else if (getActivity() instanceof AddCardCallback) {
            callback = (AddCardCallback) getActivity();
        } else {
            throw new IllegalStateException("Parent fragment or activity should " +
                    "implement AddCardCallback interface");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_card_input, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Back press and outside touches cannot close the dialog; only Cancel or a successful
        // token dismisses it, so a token request is never left running behind a dialog the user
        // dismissed that way.
        setCancelable(false);
        progressBar = view.findViewById(R.id.progress_bar);
        addButton = view.findViewById(R.id.button_add);
        cancelButton = view.findViewById(R.id.button_cancel);
        cardInput = view.findViewById(R.id.card_input_widget);

        addButton.setOnClickListener(AddCardClickListener.create(this));
        cancelButton.setOnClickListener(CancelClickListener.create(this));
        // Sets the initial Add state before any input event, covering a widget that already holds
        // a complete card.
        addButton.setEnabled(cardInput.getCard() != null);
        // Each completion event re-checks getCard, which stays null until the widget can build a
        // card; focus changes need no re-check and are ignored.
        cardInput.setCardInputListener(new CardInputListener() {
            @Override
            public void onFocusChange(String s) {

            }

            @Override
            public void onCardComplete() {
                addButton.setEnabled(cardInput.getCard() != null);
            }

            @Override
            public void onExpirationComplete() {
                addButton.setEnabled(cardInput.getCard() != null);
            }

            @Override
            public void onCvcComplete() {
                addButton.setEnabled(cardInput.getCard() != null);
            }

            @Override
            public void onPostalCodeComplete() {
                addButton.setEnabled(cardInput.getCard() != null);
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared here so onSuccess can test for null and skip delivery to a host that is no
        // longer attached.
        callback = null;
    }

    /**
     * The progress bar is visible exactly while the form is disabled, and disabled controls are
     * dimmed to half alpha; enabled=true also re-enables Add without re-checking the card.
     */
    private void setFormEnabled(boolean enabled) {
        addButton.setEnabled(enabled);
        cancelButton.setEnabled(enabled);
        cardInput.setEnabled(enabled);
        progressBar.setVisibility(enabled ? View.GONE : View.VISIBLE);

        addButton.setAlpha(enabled ? 1f : .5f);
        cancelButton.setAlpha(enabled ? 1f : .5f);
        cardInput.setAlpha(enabled ? 1f : .5f);
    }

    final void submitCard() {
        // getCard is null for incomplete input and validateCard checks the parsed card; if either
        // fails the click does nothing and shows no message.
        if (cardInput.getCard() != null && cardInput.getCard().validateCard()) {
            setFormEnabled(false);
            // A new Stripe client is built for each submission from the client returned by
            // StripeApiUrl.point.
            Stripe stripe = StripeApiUrl.point(new Stripe(getContext(), "YOUR_STRIPE_PUBLISHABLE_KEY"), getContext());
            stripe.createToken(cardInput.getCard(), new TokenCallback() {
                @Override
                public void onError(Exception error) {
                    // Logs the failure, shows its localized message and re-enables the form so the
                    // user can retry without reopening the dialog.
                    Timber.e(error, "Failed to create card token");
                    Toast.makeText(getContext(), error.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    setFormEnabled(true);
                }

                @Override
                public void onSuccess(Token token) {
                    // If the callback was cleared by onDetach the token is dropped and the dialog
                    // is not dismissed here.
                    setFormEnabled(true);
                    if (callback != null) {
                        callback.onTokenCreated(token);
                        dismissAllowingStateLoss();
                    }
                }
            });

        }
    }
}
