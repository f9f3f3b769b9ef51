/*
 * Binds the views of an AuditQuesFrag layout to the fragment's fields and sends clicks on sixteen
 * of those views to the fragment's handler methods. The constructor looks up each view by id in
 * source, checks its type and assigns it to target. Each clickable view is also kept in a private
 * field of this class so that unbind can remove its listener later. The constructor runs on the UI
 * thread before the fragment touches any bound field. unbind may run only once, and afterwards the
 * fragment's view fields and this object's references are all null.
 */
package com.ns.aeps.subcsfpackage.subcsfmodel.fragment;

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

import com.ns.aeps.R;

public class AuditQuesFrag_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views and handles the clicks. unbind sets it to null, and that null
   * marks the binding as already cleared.
   */
  private AuditQuesFrag target;

  /**
   * Each view field keeps one clickable view for unbind. unbind nulls the fragment's own fields
   * before it removes the listeners, so these fields are the only way left to reach the views.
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
   * Each findRequiredView or findRequiredViewAsType call throws IllegalStateException if source
   * has no view with that id, and the message names the quoted field or method. castView throws if
   * the view has a different class. A layout that lacks any of these ids or types therefore fails
   * here, not later with a null field.
   */
  @UiThread
  public AuditQuesFrag_ViewBinding(final AuditQuesFrag target, View source) {
    this.target = target;

    // Scratch variable reused for every clickable view, so the same untyped View can be cast into
    // a fragment field, stored for unbind and given a listener.
    View view;
    target.auditque_process_screen = Utils.findRequiredViewAsType(source, R.id.auditque_process_screen, "field 'auditque_process_screen'", LinearLayout.class);
    target.auditque_main_tag = Utils.findRequiredViewAsType(source, R.id.auditque_main_tag, "field 'auditque_main_tag'", TextView.class);
    target.auditque_numberlist_recycle = Utils.findRequiredViewAsType(source, R.id.auditque_numberlist_recycle, "field 'auditque_numberlist_recycle'", RecyclerView.class);
    target.auditque_ques_tag = Utils.findRequiredViewAsType(source, R.id.auditque_ques_tag, "field 'auditque_ques_tag'", TextView.class);
    target.auditque_multiselection_layout = Utils.findRequiredViewAsType(source, R.id.auditque_multiselection_layout, "field 'auditque_multiselection_layout'", LinearLayout.class);
    target.auditque_multi_block1 = Utils.findRequiredViewAsType(source, R.id.auditque_multi_block1, "field 'auditque_multi_block1'", LinearLayout.class);
    // Uses findRequiredView followed by castView, not findRequiredViewAsType, because the untyped
    // View is still needed for the listener and for the stored field.
    view = Utils.findRequiredView(source, R.id.auditque_multi_1, "field 'auditque_multi_1' and method 'multi1'");
    target.auditque_multi_1 = Utils.castView(view, R.id.auditque_multi_1, "field 'auditque_multi_1'", CheckBox.class);
    view2131296436 = view;
    // The debouncing listener ignores a tap that arrives before the previous debounced click has
    // been re-enabled. A quick double tap therefore calls multi1 once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter captured by the listener, so the listener
        // keeps a reference to the fragment until unbind removes it.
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
    // Container layouts are bound as plain fields and get no listener; only the checkboxes inside
    // them report clicks.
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
    // The RadioGroup itself gets no listener. Each radio button has its own click listener, so
    // single1 to single6 run on every tap, even when the tapped button is already checked.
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
    // The remarks input and its wrapping layout are bound without listeners. The fragment reads
    // them directly.
    target.auditque_remarksinput_layout = Utils.findRequiredViewAsType(source, R.id.auditque_remarksinput_layout, "field 'auditque_remarksinput_layout'", TextInputLayout.class);
    target.auditque_remarks_input = Utils.findRequiredViewAsType(source, R.id.auditque_remarks_input, "field 'auditque_remarks_input'", EditText.class);
    target.auditque_upload_layout = Utils.findRequiredViewAsType(source, R.id.auditque_upload_layout, "field 'auditque_upload_layout'", LinearLayout.class);
    // The upload control is bound as a RelativeLayout, not a Button, and a tap anywhere on it
    // calls selectPick.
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
    // The action button is the last clickable view. Its clicks go to action.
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
   * CallSuper means any subclass that overrides unbind must call this version, or the fields and
   * listeners stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    AuditQuesFrag target = this.target;
    // A second call throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other step, so a repeated call fails at the check above instead
    // of clearing the fields twice.
    this.target = null;

    // Nulling every bound field means the fragment holds no references to destroyed views once
    // unbind returns.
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

    // Removing each listener releases the anonymous listener that captured target, so a view that
    // outlives the binding does not keep the fragment reachable.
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
