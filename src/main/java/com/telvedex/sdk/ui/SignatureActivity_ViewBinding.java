/*
 * Finds the signature screen's views inside a root view and stores them in fields of the given
 * activity. It also wires the accept and cancel buttons to the activity's accept and cancel
 * methods. All lookups happen once, in the constructor, and each required lookup fails at once if
 * the id is absent or has the wrong type. unbind reverses this: it clears the fields and
 * listeners, and it may run only once per binding.
 */
package com.telvedex.sdk.ui;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvedex.sdk.R;
import com.telvedex.sdk.utils.FontButton;
import com.telvedex.sdk.utils.FontEditText;
import com.telvedex.sdk.utils.FontTextView;
import com.rm.freedrawview.FreeDrawView;

public class SignatureActivity_ViewBinding implements Unbinder {
  private SignatureActivity target;

  /**
   * Kept apart from the activity's field so unbind can still detach this listener after that field
   * has been nulled.
   */
  private View acceptButtonView;

  /**
   * The activity has no field for the cancel button, so this is the only reference through which
   * unbind can remove its listener.
   */
  private View cancelButtonView;

  public SignatureActivity_ViewBinding(final SignatureActivity target, View source) {
    this.target = target;

    View view;
    target.signatureScreen = Utils.findRequiredViewAsType(source, R.id.signature_screen, "field 'signatureScreen'", ConstraintLayout.class);
    target.freeDrawView = Utils.findRequiredViewAsType(source, R.id.free_draw, "field 'freeDrawView'", FreeDrawView.class);
    target.damageReferenceNumber = Utils.findRequiredViewAsType(source, R.id.damage_reference_number, "field 'damageReferenceNumber'", FontEditText.class);
    target.referenceNumber = Utils.findRequiredViewAsType(source, R.id.signature_reference_number, "field 'referenceNumber'", FontTextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.signature_date, "field 'date'", FontTextView.class);
    target.disclaimer = Utils.findRequiredViewAsType(source, R.id.signature_disclaimer, "field 'disclaimer'", FontTextView.class);
    target.trustE = Utils.findRequiredViewAsType(source, R.id.trust_e, "field 'trustE'", WebView.class);
    // The description string names both the field and the method, so a failed lookup reports every
    // binding that depends on this id.
    view = Utils.findRequiredView(source, R.id.accept_button, "field 'acceptButton' and method 'accept'");
    target.acceptButton = Utils.castView(view, R.id.accept_button, "field 'acceptButton'", FontButton.class);
    acceptButtonView = view;
    // A debouncing listener drops a rapid second tap, so one double tap calls accept only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.accept();
      }
    });
    target.cdwIndicator = Utils.findRequiredViewAsType(source, R.id.cdw_indicator, "field 'cdwIndicator'", FontTextView.class);
    // Only a method is bound here, so the view is used uncast.
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'cancel'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the target and then nulling the field makes a second call hit the
    // IllegalStateException, not a null dereference further down.
    SignatureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signatureScreen = null;
    target.freeDrawView = null;
    target.damageReferenceNumber = null;
    target.referenceNumber = null;
    target.date = null;
    target.disclaimer = null;
    target.trustE = null;
    target.acceptButton = null;
    target.cdwIndicator = null;

    // Clearing the listeners drops the anonymous classes' captured reference to the activity, so
    // the views stop holding it.
    acceptButtonView.setOnClickListener(null);
    acceptButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
