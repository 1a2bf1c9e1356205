/*
 * ButterKnife binding for the feedback activity, used for both its form layout and its sent
 * layout. Every id lookup is optional, so views missing from the layout now shown bind as null
 * instead of throwing, and the activity's null checks rely on that. mLayout uses a plain
 * findViewById, because the content root exists whatever layout is set. unbind clears all nine
 * fields and throws if called twice on the same binding.
 */
package com.calvatia.wasabivpnfree.wasabi_main.screens.feedback;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatia.wasabivpnfree.R;
import com.calvatia.wasabivpnfree.wasabi_main.utils.MyMaterialSpinner;

public class WasabiFeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind detectable.
   */
  private WasabiFeedbackActivity target;

  public WasabiFeedbackActivity_ViewBinding(WasabiFeedbackActivity target,
      View source) {
    this.target = target;

    // Optional lookup only tolerates a missing id; a view of the wrong type still throws.
    target.mEmail = Utils.findOptionalViewAsType(source, R.id.wasabiFeedbackEmail, "field 'mEmail'", TextView.class);
    target.mSpinner = Utils.findOptionalViewAsType(source, R.id.wasabiFeedbackSpinner, "field 'mSpinner'", MyMaterialSpinner.class);
    target.mTextInputEditText = Utils.findOptionalViewAsType(source, R.id.wasabiFeedbackText, "field 'mTextInputEditText'", TextView.class);
    target.mSendButton = Utils.findOptionalViewAsType(source, R.id.wasabiFeedbackSend, "field 'mSendButton'", Button.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.info_toolbar, "field 'toolbar'", Toolbar.class);
    // The activity binds against its window's decor view, which always contains the content root.
    target.mLayout = source.findViewById(android.R.id.content);
    target.mProcessingTextView = Utils.findOptionalViewAsType(source, R.id.wasabi_feedback_processing_textview, "field 'mProcessingTextView'", TextView.class);
    target.mProcessingDoneImageView = Utils.findOptionalViewAsType(source, R.id.wasabi_completed_image, "field 'mProcessingDoneImageView'", ImageView.class);
    target.mProgress = Utils.findOptionalViewAsType(source, R.id.wasabi_feedback_progress, "field 'mProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WasabiFeedbackActivity target = this.target;
    // Each binding may be unbound once; the activity unbinds before each rebind and in onDestroy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every view field reads null until the next bind.
    target.mEmail = null;
    target.mSpinner = null;
    target.mTextInputEditText = null;
    target.mSendButton = null;
    target.toolbar = null;
    target.mLayout = null;
    target.mProcessingTextView = null;
    target.mProcessingDoneImageView = null;
    target.mProgress = null;
  }
}
