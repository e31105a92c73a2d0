/*
 * A Runnable that reports the outcome of a torch toggle on the outer activity. It logs the target
 * state and, only when success is true, flips torchOn and updates the torch button's label and
 * icon to match.
 */
package com.microblink.activity;

import com.microblink.library.R;
import com.microblink.util.Log;

class BaseScanActivity$3$1$1
  implements Runnable
{
  final BaseScanActivity$3$1 parent;
  final boolean success;

  BaseScanActivity$3$1$1(BaseScanActivity$3$1 parent, boolean success)
  {
    this.parent = parent;
    this.success = success;
  }

  @Override
  public void run()
  {
    // Logged before the flip, so the negated torchOn is the state being requested.
    Log.d(this.parent.this$1.this$0, "Setting torch to {}. Success: {}", new Object[] { Boolean.valueOf(!this.parent.this$1.this$0.torchOn), Boolean.valueOf(this.success) });
    if (this.success)
    {
      // On failure torchOn and the button stay as they were.
      this.parent.this$1.this$0.torchOn = !this.parent.this$1.this$0.torchOn;
      if (this.parent.this$1.this$0.torchOn)
      {
        this.parent.this$1.this$0.mTorchButton.setText(R.string.mbLightOn);
        this.parent.this$1.this$0.mTorchButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.lighton, 0, 0, 0);
      }
      else
      {
        this.parent.this$1.this$0.mTorchButton.setText(R.string.mbLightOff);
        this.parent.this$1.this$0.mTorchButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.lightoff, 0, 0, 0);
      }
    }
  }
}
