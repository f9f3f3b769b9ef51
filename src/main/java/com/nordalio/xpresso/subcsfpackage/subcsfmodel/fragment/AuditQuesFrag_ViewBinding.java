/*
 * Connects an AuditQuesFrag to the views of its inflated layout and later disconnects it. The
 * constructor looks up each view by id in source and stores it in a field of the target. For
 * sixteen clickable views it also attaches a listener that forwards taps to a target method:
 * multi1 to multi8 for the checkboxes, single1 to single6 for the radio buttons, selectPick for
 * the upload area and action for the button. Those sixteen views are also kept here so that unbind
 * can detach their listeners. unbind must be called once, after the constructor; it nulls every
 * field the constructor set on the target, and a second call throws.
 */
package com.nordalio.xpresso.subcsfpackage.subcsfmodel.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordalio.xpresso.R;

/**
 * Serves as the Unbinder for the fragment; its state lives between the constructor and a single
 * call to unbind.
 */
public class AuditQuesFrag_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; it is set to null on unbind, and that null is how a repeated
   * unbind is detected.
   */
  private AuditQuesFrag target;

  /**
   * Raw references to the views that carry click listeners, kept only so unbind can remove those
   * listeners; the fragment's own fields are cleared separately.
   */
  private View auditque_multi_1_view;
  private View auditque_multi_2_view;
  private View auditque_multi_3_view;
  private View auditque_multi_4_view;
  private View auditque_multi_5_view;
  private View auditque_multi_6_view;
  private View auditque_multi_7_view;
  private View auditque_multi_8_view;
  private View auditque_single_1_view;
  private View auditque_single_2_view;
  private View auditque_single_3_view;
  private View auditque_single_4_view;
  private View auditque_single_5_view;
  private View auditque_single_6_view;
  private View auditque_upload_btn_view;
  private View auditque_action_btn_view;

  /**
   * Must run on the UI thread, with source being the root of the inflated layout. Every lookup is
   * required: if an id is absent, or the view is not of the expected class, the call throws and
   * names the field or method in its message. A layout edit that drops or retypes one of these
   * views therefore fails here at bind time rather than later as a null field.
   */
  @UiThread
  public AuditQuesFrag_ViewBinding(final AuditQuesFrag target, View source) {
    this.target = target;

    // Reused for each clickable view; it holds the uncast view between lookup, cast and listener
    // setup.
    View view;
    // Views without a click handler are looked up and cast in a single call and stored straight
    // into the fragment.
    target.auditque_process_screen = Utils.findRequiredViewAsType(source, R.id.auditque_process_screen, "field 'auditque_process_screen'", LinearLayout.class);
    target.auditque_main_tag = Utils.findRequiredViewAsType(source, R.id.auditque_main_tag, "field 'auditque_main_tag'", TextView.class);
    target.auditque_numberlist_recycle = Utils.findRequiredViewAsType(source, R.id.auditque_numberlist_recycle, "field 'auditque_numberlist_recycle'", RecyclerView.class);
    target.auditque_ques_tag = Utils.findRequiredViewAsType(source, R.id.auditque_ques_tag, "field 'auditque_ques_tag'", TextView.class);
    target.auditque_multiselection_layout = Utils.findRequiredViewAsType(source, R.id.auditque_multiselection_layout, "field 'auditque_multiselection_layout'", LinearLayout.class);
    target.auditque_multi_block1 = Utils.findRequiredViewAsType(source, R.id.auditque_multi_block1, "field 'auditque_multi_block1'", LinearLayout.class);
    // Clickable views are first found as a plain View, because the lookup's message names both the
    // field and the handler method. The cast follows separately, and the uncast reference is the
    // one saved for unbind.
    view = Utils.findRequiredView(source, R.id.auditque_multi_1, "field 'auditque_multi_1' and method 'multi1'");
    target.auditque_multi_1 = Utils.castView(view, R.id.auditque_multi_1, "field 'auditque_multi_1'", CheckBox.class);
    auditque_multi_1_view = view;
    // The debouncing listener drops taps that arrive before the main thread runs the re-enable
    // step it posts, so a quick double tap calls multi1 only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view argument is not passed on, so each handler is tied to one specific checkbox
        // rather than working out which one was tapped.
        target.multi1();
      }
    });
    view = Utils.findRequiredView(source, R.id.auditque_multi_2, "field 'auditque_multi_2' and method 'multi2'");
    target.auditque_multi_2 = Utils.castView(view, R.id.auditque_multi_2, "field 'auditque_multi_2'", CheckBox.class);
    auditque_multi_2_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.multi2();
      }
    });
    // Each of the four block layouts is followed by two checkboxes. Adding an option means adding
    // a block or checkbox pair here and matching lines in unbind.
    target.auditque_multi_block2 = Utils.findRequiredViewAsType(source, R.id.auditque_multi_block2, "field 'auditque_multi_block2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.auditque_multi_3, "field 'auditque_multi_3' and method 'multi3'");
    target.auditque_multi_3 = Utils.castView(view, R.id.auditque_multi_3, "field 'auditque_multi_3'", CheckBox.class);
    auditque_multi_3_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.multi3();
      }
    });
    view = Utils.findRequiredView(source, R.id.auditque_multi_4, "field 'auditque_multi_4' and method 'multi4'");
    target.auditque_multi_4 = Utils.castView(view, R.id.auditque_multi_4, "field 'auditque_multi_4'", CheckBox.class);
    auditque_multi_4_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.multi4();
      }
    });
    target.auditque_multi_block3 = Utils.findRequiredViewAsType(source, R.id.auditque_multi_block3, "field 'auditque_multi_block3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.auditque_multi_5, "field 'auditque_multi_5' and method 'multi5'");
    target.auditque_multi_5 = Utils.castView(view, R.id.auditque_multi_5, "field 'auditque_multi_5'", CheckBox.class);
    auditque_multi_5_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.multi5();
      }
    });
    view = Utils.findRequiredView(source, R.id.auditque_multi_6, "field 'auditque_multi_6' and method 'multi6'");
    target.auditque_multi_6 = Utils.castView(view, R.id.auditque_multi_6, "field 'auditque_multi_6'", CheckBox.class);
    auditque_multi_6_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.multi6();
      }
    });
    target.auditque_multi_block4 = Utils.findRequiredViewAsType(source, R.id.auditque_multi_block4, "field 'auditque_multi_block4'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.auditque_multi_7, "field 'auditque_multi_7' and method 'multi7'");
    target.auditque_multi_7 = Utils.castView(view, R.id.auditque_multi_7, "field 'auditque_multi_7'", CheckBox.class);
    auditque_multi_7_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.multi7();
      }
    });
    view = Utils.findRequiredView(source, R.id.auditque_multi_8, "field 'auditque_multi_8' and method 'multi8'");
    target.auditque_multi_8 = Utils.castView(view, R.id.auditque_multi_8, "field 'auditque_multi_8'", CheckBox.class);
    auditque_multi_8_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.multi8();
      }
    });
    // The single-choice area is typed as a RadioGroup. Each of the six radio buttons bound next
    // still gets its own click listener, so selection reaches the fragment through single1 to
    // single6; no group listener is set here.
    target.auditque_singleselection_layout = Utils.findRequiredViewAsType(source, R.id.auditque_singleselection_layout, "field 'auditque_singleselection_layout'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.auditque_single_1, "field 'auditque_single_1' and method 'single1'");
    target.auditque_single_1 = Utils.castView(view, R.id.auditque_single_1, "field 'auditque_single_1'", RadioButton.class);
    auditque_single_1_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.single1();
      }
    });
    view = Utils.findRequiredView(source, R.id.auditque_single_2, "field 'auditque_single_2' and method 'single2'");
    target.auditque_single_2 = Utils.castView(view, R.id.auditque_single_2, "field 'auditque_single_2'", RadioButton.class);
    auditque_single_2_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.single2();
      }
    });
    view = Utils.findRequiredView(source, R.id.auditque_single_3, "field 'auditque_single_3' and method 'single3'");
    target.auditque_single_3 = Utils.castView(view, R.id.auditque_single_3, "field 'auditque_single_3'", RadioButton.class);
    auditque_single_3_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.single3();
      }
    });
    view = Utils.findRequiredView(source, R.id.auditque_single_4, "field 'auditque_single_4' and method 'single4'");
    target.auditque_single_4 = Utils.castView(view, R.id.auditque_single_4, "field 'auditque_single_4'", RadioButton.class);
    auditque_single_4_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.single4();
      }
    });
    view = Utils.findRequiredView(source, R.id.auditque_single_5, "field 'auditque_single_5' and method 'single5'");
    target.auditque_single_5 = Utils.castView(view, R.id.auditque_single_5, "field 'auditque_single_5'", RadioButton.class);
    auditque_single_5_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.single5();
      }
    });
    view = Utils.findRequiredView(source, R.id.auditque_single_6, "field 'auditque_single_6' and method 'single6'");
    target.auditque_single_6 = Utils.castView(view, R.id.auditque_single_6, "field 'auditque_single_6'", RadioButton.class);
    auditque_single_6_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.single6();
      }
    });
    // Remarks are bound as two separate fields, the TextInputLayout and the EditText; neither has
    // a handler.
    target.auditque_remarksinput_layout = Utils.findRequiredViewAsType(source, R.id.auditque_remarksinput_layout, "field 'auditque_remarksinput_layout'", TextInputLayout.class);
    target.auditque_remarks_input = Utils.findRequiredViewAsType(source, R.id.auditque_remarks_input, "field 'auditque_remarks_input'", EditText.class);
    target.auditque_upload_layout = Utils.findRequiredViewAsType(source, R.id.auditque_upload_layout, "field 'auditque_upload_layout'", LinearLayout.class);
    // The upload control is a RelativeLayout rather than a Button, so the cast targets
    // RelativeLayout; changing its layout type requires changing this line too, or the cast
    // throws.
    view = Utils.findRequiredView(source, R.id.auditque_upload_btn, "field 'auditque_upload_btn' and method 'selectPick'");
    target.auditque_upload_btn = Utils.castView(view, R.id.auditque_upload_btn, "field 'auditque_upload_btn'", RelativeLayout.class);
    auditque_upload_btn_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPick();
      }
    });
    target.auditque_upload_attachpath = Utils.findRequiredViewAsType(source, R.id.auditque_upload_attachpath, "field 'auditque_upload_attachpath'", TextView.class);
    target.auditque_upload_tag = Utils.findRequiredViewAsType(source, R.id.auditque_upload_tag, "field 'auditque_upload_tag'", TextView.class);
    // The action button is the last binding; a tap on it calls action on the fragment.
    view = Utils.findRequiredView(source, R.id.auditque_action_btn, "field 'auditque_action_btn' and method 'action'");
    target.auditque_action_btn = Utils.castView(view, R.id.auditque_action_btn, "field 'auditque_action_btn'", Button.class);
    auditque_action_btn_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditQuesFrag target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the per-field work, so even if a later line throws, a retry reports
    // the bindings as already cleared.
    this.target = null;

    // All 31 fields set by the constructor are nulled, including the block layouts and the two
    // selection containers, so no view stays reachable from the fragment.
    target.auditque_process_screen = null;
    target.auditque_main_tag = null;
    target.auditque_numberlist_recycle = null;
    target.auditque_ques_tag = null;
    target.auditque_multiselection_layout = null;
    target.auditque_multi_block1 = null;
    target.auditque_multi_1 = null;
    target.auditque_multi_2 = null;
    target.auditque_multi_block2 = null;
    target.auditque_multi_3 = null;
    target.auditque_multi_4 = null;
    target.auditque_multi_block3 = null;
    target.auditque_multi_5 = null;
    target.auditque_multi_6 = null;
    target.auditque_multi_block4 = null;
    target.auditque_multi_7 = null;
    target.auditque_multi_8 = null;
    target.auditque_singleselection_layout = null;
    target.auditque_single_1 = null;
    target.auditque_single_2 = null;
    target.auditque_single_3 = null;
    target.auditque_single_4 = null;
    target.auditque_single_5 = null;
    target.auditque_single_6 = null;
    target.auditque_remarksinput_layout = null;
    target.auditque_remarks_input = null;
    target.auditque_upload_layout = null;
    target.auditque_upload_btn = null;
    target.auditque_upload_attachpath = null;
    target.auditque_upload_tag = null;
    target.auditque_action_btn = null;

    // Each anonymous listener captured the fragment as target. Removing all 16 listeners breaks
    // the path from the views back to the fragment, and each saved reference is then dropped.
    auditque_multi_1_view.setOnClickListener(null);
    auditque_multi_1_view = null;
    auditque_multi_2_view.setOnClickListener(null);
    auditque_multi_2_view = null;
    auditque_multi_3_view.setOnClickListener(null);
    auditque_multi_3_view = null;
    auditque_multi_4_view.setOnClickListener(null);
    auditque_multi_4_view = null;
    auditque_multi_5_view.setOnClickListener(null);
    auditque_multi_5_view = null;
    auditque_multi_6_view.setOnClickListener(null);
    auditque_multi_6_view = null;
    auditque_multi_7_view.setOnClickListener(null);
    auditque_multi_7_view = null;
    auditque_multi_8_view.setOnClickListener(null);
    auditque_multi_8_view = null;
    auditque_single_1_view.setOnClickListener(null);
    auditque_single_1_view = null;
    auditque_single_2_view.setOnClickListener(null);
    auditque_single_2_view = null;
    auditque_single_3_view.setOnClickListener(null);
    auditque_single_3_view = null;
    auditque_single_4_view.setOnClickListener(null);
    auditque_single_4_view = null;
    auditque_single_5_view.setOnClickListener(null);
    auditque_single_5_view = null;
    auditque_single_6_view.setOnClickListener(null);
    auditque_single_6_view = null;
    auditque_upload_btn_view.setOnClickListener(null);
    auditque_upload_btn_view = null;
    auditque_action_btn_view.setOnClickListener(null);
    auditque_action_btn_view = null;
  }
}
