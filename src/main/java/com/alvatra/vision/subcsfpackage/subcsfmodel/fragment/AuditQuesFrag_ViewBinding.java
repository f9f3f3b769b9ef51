/*
 * Connects the views of an audit-question screen to the fields of an AuditQuesFrag and routes
 * clicks on sixteen of them to the fragment's handler methods. The constructor looks up each view
 * by id in the source hierarchy and stores it in the matching target field. For each clickable
 * view it also keeps the view in a private field and attaches a debouncing listener that calls the
 * target. unbind reverses this: it nulls every target field, then detaches each saved listener and
 * drops the kept view. The constructor must run before any handler can fire, and unbind may be
 * called only once per binding.
 */
package com.alvatra.vision.subcsfpackage.subcsfmodel.fragment;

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

import com.alvatra.vision.R;

/**
 * Holds the target so unbind can clear its fields. It also keeps one View reference per
 * click-bound control, so that control's listener can still be removed after the target's own
 * fields have been nulled.
 */
public class AuditQuesFrag_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind; a null value marks the binding as already
   * cleared.
   */
  private AuditQuesFrag target;

  /**
   * Each of these sixteen fields keeps one click-bound view for unbind. They are written only by
   * the constructor and read only by unbind, which detaches the listener and then nulls the field.
   */
  private View view2131296436;

  private View view2131296437;

  private View view2131296438;

  private View view2131296439;

  private View view2131296440;

  private View view2131296441;

  private View view2131296442;

  private View view2131296443;

  private View view2131296454;

  private View view2131296455;

  private View view2131296456;

  private View view2131296457;

  private View view2131296458;

  private View view2131296459;

  private View view2131296462;

  private View view2131296432;

  /**
   * Must run on the UI thread with source being the inflated root. If an id is absent from source,
   * or its view has the wrong class, the lookup throws and names the field or method from the
   * description string. A layout change that drops or retypes one of these ids therefore fails
   * here rather than at first use.
   */
  @UiThread
  public AuditQuesFrag_ViewBinding(final AuditQuesFrag target, View source) {
    this.target = target;

    // Reused scratch variable: each clickable view is found once through it, cast into the target
    // field, saved in its own field and given a listener.
    View view;
    // Plain views are fetched and cast in one call, since nothing else needs the uncast reference.
    target.auditque_process_screen = Utils.findRequiredViewAsType(source, R.id.auditque_process_screen, "field 'auditque_process_screen'", LinearLayout.class);
    target.auditque_main_tag = Utils.findRequiredViewAsType(source, R.id.auditque_main_tag, "field 'auditque_main_tag'", TextView.class);
    target.auditque_numberlist_recycle = Utils.findRequiredViewAsType(source, R.id.auditque_numberlist_recycle, "field 'auditque_numberlist_recycle'", RecyclerView.class);
    target.auditque_ques_tag = Utils.findRequiredViewAsType(source, R.id.auditque_ques_tag, "field 'auditque_ques_tag'", TextView.class);
    target.auditque_multiselection_layout = Utils.findRequiredViewAsType(source, R.id.auditque_multiselection_layout, "field 'auditque_multiselection_layout'", LinearLayout.class);
    target.auditque_multi_block1 = Utils.findRequiredViewAsType(source, R.id.auditque_multi_block1, "field 'auditque_multi_block1'", LinearLayout.class);
    // For clickable controls the lookup is split from the cast, so the same View object can be
    // stored for unbind and given a listener. The description names both the field and the method,
    // so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.auditque_multi_1, "field 'auditque_multi_1' and method 'multi1'");
    target.auditque_multi_1 = Utils.castView(view, R.id.auditque_multi_1, "field 'auditque_multi_1'", CheckBox.class);
    view2131296436 = view;
    // The debouncing listener ignores any click, on this or any other debounced view, that arrives
    // before its posted re-enable runs on the main thread. A rapid double tap therefore calls
    // multi1 once. The click's View argument is ignored, since the handler takes no parameters.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.multi1();
      }
    });
    view = Utils.findRequiredView(source, R.id.auditque_multi_2, "field 'auditque_multi_2' and method 'multi2'");
    target.auditque_multi_2 = Utils.castView(view, R.id.auditque_multi_2, "field 'auditque_multi_2'", CheckBox.class);
    view2131296437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.multi2();
      }
    });
    // Container layouts are bound as fields only; no handler is attached to them here.
    target.auditque_multi_block2 = Utils.findRequiredViewAsType(source, R.id.auditque_multi_block2, "field 'auditque_multi_block2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.auditque_multi_3, "field 'auditque_multi_3' and method 'multi3'");
    target.auditque_multi_3 = Utils.castView(view, R.id.auditque_multi_3, "field 'auditque_multi_3'", CheckBox.class);
    view2131296438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.multi3();
      }
    });
    view = Utils.findRequiredView(source, R.id.auditque_multi_4, "field 'auditque_multi_4' and method 'multi4'");
    target.auditque_multi_4 = Utils.castView(view, R.id.auditque_multi_4, "field 'auditque_multi_4'", CheckBox.class);
    view2131296439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.multi4();
      }
    });
    target.auditque_multi_block3 = Utils.findRequiredViewAsType(source, R.id.auditque_multi_block3, "field 'auditque_multi_block3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.auditque_multi_5, "field 'auditque_multi_5' and method 'multi5'");
    target.auditque_multi_5 = Utils.castView(view, R.id.auditque_multi_5, "field 'auditque_multi_5'", CheckBox.class);
    view2131296440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.multi5();
      }
    });
    view = Utils.findRequiredView(source, R.id.auditque_multi_6, "field 'auditque_multi_6' and method 'multi6'");
    target.auditque_multi_6 = Utils.castView(view, R.id.auditque_multi_6, "field 'auditque_multi_6'", CheckBox.class);
    view2131296441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.multi6();
      }
    });
    target.auditque_multi_block4 = Utils.findRequiredViewAsType(source, R.id.auditque_multi_block4, "field 'auditque_multi_block4'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.auditque_multi_7, "field 'auditque_multi_7' and method 'multi7'");
    target.auditque_multi_7 = Utils.castView(view, R.id.auditque_multi_7, "field 'auditque_multi_7'", CheckBox.class);
    view2131296442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.multi7();
      }
    });
    view = Utils.findRequiredView(source, R.id.auditque_multi_8, "field 'auditque_multi_8' and method 'multi8'");
    target.auditque_multi_8 = Utils.castView(view, R.id.auditque_multi_8, "field 'auditque_multi_8'", CheckBox.class);
    view2131296443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.multi8();
      }
    });
    // The single-choice options sit under a RadioGroup that is bound as its own field. Each
    // RadioButton still gets its own click listener, so the handler that runs depends on which
    // button was tapped, not on a group callback.
    target.auditque_singleselection_layout = Utils.findRequiredViewAsType(source, R.id.auditque_singleselection_layout, "field 'auditque_singleselection_layout'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.auditque_single_1, "field 'auditque_single_1' and method 'single1'");
    target.auditque_single_1 = Utils.castView(view, R.id.auditque_single_1, "field 'auditque_single_1'", RadioButton.class);
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.single1();
      }
    });
    view = Utils.findRequiredView(source, R.id.auditque_single_2, "field 'auditque_single_2' and method 'single2'");
    target.auditque_single_2 = Utils.castView(view, R.id.auditque_single_2, "field 'auditque_single_2'", RadioButton.class);
    view2131296455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.single2();
      }
    });
    view = Utils.findRequiredView(source, R.id.auditque_single_3, "field 'auditque_single_3' and method 'single3'");
    target.auditque_single_3 = Utils.castView(view, R.id.auditque_single_3, "field 'auditque_single_3'", RadioButton.class);
    view2131296456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.single3();
      }
    });
    view = Utils.findRequiredView(source, R.id.auditque_single_4, "field 'auditque_single_4' and method 'single4'");
    target.auditque_single_4 = Utils.castView(view, R.id.auditque_single_4, "field 'auditque_single_4'", RadioButton.class);
    view2131296457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.single4();
      }
    });
    view = Utils.findRequiredView(source, R.id.auditque_single_5, "field 'auditque_single_5' and method 'single5'");
    target.auditque_single_5 = Utils.castView(view, R.id.auditque_single_5, "field 'auditque_single_5'", RadioButton.class);
    view2131296458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.single5();
      }
    });
    view = Utils.findRequiredView(source, R.id.auditque_single_6, "field 'auditque_single_6' and method 'single6'");
    target.auditque_single_6 = Utils.castView(view, R.id.auditque_single_6, "field 'auditque_single_6'", RadioButton.class);
    view2131296459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.single6();
      }
    });
    target.auditque_remarksinput_layout = Utils.findRequiredViewAsType(source, R.id.auditque_remarksinput_layout, "field 'auditque_remarksinput_layout'", TextInputLayout.class);
    target.auditque_remarks_input = Utils.findRequiredViewAsType(source, R.id.auditque_remarks_input, "field 'auditque_remarks_input'", EditText.class);
    target.auditque_upload_layout = Utils.findRequiredViewAsType(source, R.id.auditque_upload_layout, "field 'auditque_upload_layout'", LinearLayout.class);
    // The upload control is a RelativeLayout rather than a Button; it reacts to taps through the
    // listener set here, which calls selectPick.
    view = Utils.findRequiredView(source, R.id.auditque_upload_btn, "field 'auditque_upload_btn' and method 'selectPick'");
    target.auditque_upload_btn = Utils.castView(view, R.id.auditque_upload_btn, "field 'auditque_upload_btn'", RelativeLayout.class);
    view2131296462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPick();
      }
    });
    target.auditque_upload_attachpath = Utils.findRequiredViewAsType(source, R.id.auditque_upload_attachpath, "field 'auditque_upload_attachpath'", TextView.class);
    target.auditque_upload_tag = Utils.findRequiredViewAsType(source, R.id.auditque_upload_tag, "field 'auditque_upload_tag'", TextView.class);
    // Like every listener here, this one holds the final target captured by the constructor, not
    // this.target. It keeps calling action until unbind removes it.
    view = Utils.findRequiredView(source, R.id.auditque_action_btn, "field 'auditque_action_btn' and method 'action'");
    target.auditque_action_btn = Utils.castView(view, R.id.auditque_action_btn, "field 'auditque_action_btn'", Button.class);
    view2131296432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action();
      }
    });
  }

  /**
   * Clears in a fixed order. The guard comes first, so a second call throws before touching
   * anything. Next, this.target is nulled, so the binding reads as cleared. Then the target's
   * fields are nulled, so the fragment stops holding views from the old hierarchy. Last, the
   * listeners are removed, since each captured target would otherwise keep the fragment reachable
   * from the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    AuditQuesFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Each saved view has its listener set to null before the reference is dropped. Nulling the
    // field alone would leave the listener, and the target it captured, attached to the view.
    view2131296436.setOnClickListener(null);
    view2131296436 = null;
    view2131296437.setOnClickListener(null);
    view2131296437 = null;
    view2131296438.setOnClickListener(null);
    view2131296438 = null;
    view2131296439.setOnClickListener(null);
    view2131296439 = null;
    view2131296440.setOnClickListener(null);
    view2131296440 = null;
    view2131296441.setOnClickListener(null);
    view2131296441 = null;
    view2131296442.setOnClickListener(null);
    view2131296442 = null;
    view2131296443.setOnClickListener(null);
    view2131296443 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
    view2131296455.setOnClickListener(null);
    view2131296455 = null;
    view2131296456.setOnClickListener(null);
    view2131296456 = null;
    view2131296457.setOnClickListener(null);
    view2131296457 = null;
    view2131296458.setOnClickListener(null);
    view2131296458 = null;
    view2131296459.setOnClickListener(null);
    view2131296459 = null;
    view2131296462.setOnClickListener(null);
    view2131296462 = null;
    view2131296432.setOnClickListener(null);
    view2131296432 = null;
  }
}
