/*
 * Binds eight views from an inflated layout to fields of a TransactionActivity and clears them
 * again, following Butter Knife's Unbinder contract. The constructor looks up each id and casts
 * it. unbind nulls the same fields so the activity no longer holds the views.
 */
package com.telvedex.sdk.ui;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pspdfkit.ui.forms.FormEditingBar;
import com.pspdfkit.ui.inspector.PropertyInspectorCoordinatorLayout;
import com.pspdfkit.ui.toolbar.ToolbarCoordinatorLayout;
import com.telvedex.sdk.R;

public class TransactionActivity_ViewBinding implements Unbinder {
   private TransactionActivity target;

   public TransactionActivity_ViewBinding(TransactionActivity target, View view) {
      this.target = target;
      // Each lookup throws if the id is missing or the view has another type. The quoted field
      // text only feeds that error message.
      target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Record360Toolbar.class);
      target.viewPager = Utils.findRequiredViewAsType(view, R.id.viewPager, "field 'viewPager'", CancellableViewPager.class);
      target.helpOverlay = Utils.findRequiredViewAsType(view, R.id.screen_overlay, "field 'helpOverlay'", ImageView.class);
      target.tabBar = Utils.findRequiredViewAsType(view, R.id.tabLayout, "field 'tabBar'", TabBar.class);
      target.pspdfFormBar = Utils.findRequiredViewAsType(view, R.id.pspdf_form_bar, "field 'pspdfFormBar'", FormEditingBar.class);
      target.inspectorCoordinatorLayout = Utils.findRequiredViewAsType(view, R.id.inspector_coordinator_layout, "field 'inspectorCoordinatorLayout'", PropertyInspectorCoordinatorLayout.class);
      target.toolbarCoordinator = Utils.findRequiredViewAsType(view, R.id.toolbar_coordinator_layout, "field 'toolbarCoordinator'", ToolbarCoordinatorLayout.class);
      target.layout = Utils.findRequiredViewAsType(view, R.id.txtopenlayout, "field 'layout'", ConstraintLayout.class);
   }

   /**
    * Works once. target is cleared before the fields, so a second call sees null and throws
    * IllegalStateException.
    */
   public void unbind() {
      TransactionActivity target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         // Clears the same eight fields set in the constructor. A field added there must also be
         // nulled here, or the activity keeps its reference.
         target.toolbar = null;
         target.viewPager = null;
         target.helpOverlay = null;
         target.tabBar = null;
         target.pspdfFormBar = null;
         target.inspectorCoordinatorLayout = null;
         target.toolbarCoordinator = null;
         target.layout = null;
      }
   }
}
