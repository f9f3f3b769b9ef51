/*
 * Connects an AuditQuesFrag to the views of its inflated layout, and later disconnects them. The
 * constructor looks up each required view in source by id and stores it in the fragment's matching
 * field. For the sixteen clickable views (eight check boxes, six radio buttons, the upload area
 * and the action button) it also installs a listener that calls the fragment's handler. unbind
 * reverses this by nulling every field and removing every listener. The constructor runs once, and
 * unbind may follow only once.
 */
package com.smart.pay.subcsfpackage.subcsfmodel.fragment;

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

import com.smart.pay.R;

/**
 * Implements Unbinder so the fragment can keep this object and call unbind when its view goes
 * away. Its only state is the target reference plus one View for each installed click listener.
 */
public class AuditQuesFrag_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind. A null value marks the bindings as
   * already released, and unbind uses this to reject a second call.
   */
  private AuditQuesFrag target;

  /**
   * Each of these View fields keeps the untyped view that received a click listener, so unbind can
   * detach that listener later. The typed references live on the fragment instead.
   */
  private View multi1View;

  private View multi2View;

  private View multi3View;

  private View multi4View;

  private View multi5View;

  private View multi6View;

  private View multi7View;

  private View multi8View;

  private View single1View;

  private View single2View;

  private View single3View;

  private View single4View;

  private View single5View;

  private View single6View;

  private View uploadBtnView;

  private View actionBtnView;

  /**
   * Touches views, so it must run on the main thread. If a view is missing from source or has the
   * wrong type, the Utils call throws with the quoted description. A layout change that drops or
   * retypes one of these ids therefore fails here at bind time, not later as a null field.
   */
  @UiThread
  public AuditQuesFrag_ViewBinding(final AuditQuesFrag target, View source) {
    this.target = target;

    // Reused for every clickable lookup: findRequiredView fetches the view, castView checks its
    // type for the fragment field, and the same untyped reference is saved for unbind.
    View view;
    // Each description string is used only in the exception message when the id is absent or has
    // the wrong type.
    target.auditque_process_screen = Utils.findRequiredViewAsType(source, R.id.auditque_process_screen, "field 'auditque_process_screen'", LinearLayout.class);
    target.auditque_main_tag = Utils.findRequiredViewAsType(source, R.id.auditque_main_tag, "field 'auditque_main_tag'", TextView.class);
    target.auditque_numberlist_recycle = Utils.findRequiredViewAsType(source, R.id.auditque_numberlist_recycle, "field 'auditque_numberlist_recycle'", RecyclerView.class);
    target.auditque_ques_tag = Utils.findRequiredViewAsType(source, R.id.auditque_ques_tag, "field 'auditque_ques_tag'", TextView.class);
    target.auditque_multiselection_layout = Utils.findRequiredViewAsType(source, R.id.auditque_multiselection_layout, "field 'auditque_multiselection_layout'", LinearLayout.class);
    // The eight check boxes sit two per block in blocks 1 to 4. Each block is bound as a
    // LinearLayout just before its pair.
    target.auditque_multi_block1 = Utils.findRequiredViewAsType(source, R.id.auditque_multi_block1, "field 'auditque_multi_block1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.auditque_multi_1, "field 'auditque_multi_1' and method 'multi1'");
    target.auditque_multi_1 = Utils.castView(view, R.id.auditque_multi_1, "field 'auditque_multi_1'", CheckBox.class);
    multi1View = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap calls multi1 once. The anonymous listener captures
    // target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.multi1();
      }
    });
    view = Utils.findRequiredView(source, R.id.auditque_multi_2, "field 'auditque_multi_2' and method 'multi2'");
    target.auditque_multi_2 = Utils.castView(view, R.id.auditque_multi_2, "field 'auditque_multi_2'", CheckBox.class);
    multi2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.multi2();
      }
    });
    target.auditque_multi_block2 = Utils.findRequiredViewAsType(source, R.id.auditque_multi_block2, "field 'auditque_multi_block2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.auditque_multi_3, "field 'auditque_multi_3' and method 'multi3'");
    target.auditque_multi_3 = Utils.castView(view, R.id.auditque_multi_3, "field 'auditque_multi_3'", CheckBox.class);
    multi3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.multi3();
      }
    });
    view = Utils.findRequiredView(source, R.id.auditque_multi_4, "field 'auditque_multi_4' and method 'multi4'");
    target.auditque_multi_4 = Utils.castView(view, R.id.auditque_multi_4, "field 'auditque_multi_4'", CheckBox.class);
    multi4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.multi4();
      }
    });
    target.auditque_multi_block3 = Utils.findRequiredViewAsType(source, R.id.auditque_multi_block3, "field 'auditque_multi_block3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.auditque_multi_5, "field 'auditque_multi_5' and method 'multi5'");
    target.auditque_multi_5 = Utils.castView(view, R.id.auditque_multi_5, "field 'auditque_multi_5'", CheckBox.class);
    multi5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.multi5();
      }
    });
    view = Utils.findRequiredView(source, R.id.auditque_multi_6, "field 'auditque_multi_6' and method 'multi6'");
    target.auditque_multi_6 = Utils.castView(view, R.id.auditque_multi_6, "field 'auditque_multi_6'", CheckBox.class);
    multi6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.multi6();
      }
    });
    target.auditque_multi_block4 = Utils.findRequiredViewAsType(source, R.id.auditque_multi_block4, "field 'auditque_multi_block4'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.auditque_multi_7, "field 'auditque_multi_7' and method 'multi7'");
    target.auditque_multi_7 = Utils.castView(view, R.id.auditque_multi_7, "field 'auditque_multi_7'", CheckBox.class);
    multi7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.multi7();
      }
    });
    view = Utils.findRequiredView(source, R.id.auditque_multi_8, "field 'auditque_multi_8' and method 'multi8'");
    target.auditque_multi_8 = Utils.castView(view, R.id.auditque_multi_8, "field 'auditque_multi_8'", CheckBox.class);
    multi8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.multi8();
      }
    });
    // The six single-choice buttons are RadioButtons bound after this RadioGroup. A click on each
    // also calls its own singleN handler on the fragment.
    target.auditque_singleselection_layout = Utils.findRequiredViewAsType(source, R.id.auditque_singleselection_layout, "field 'auditque_singleselection_layout'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.auditque_single_1, "field 'auditque_single_1' and method 'single1'");
    target.auditque_single_1 = Utils.castView(view, R.id.auditque_single_1, "field 'auditque_single_1'", RadioButton.class);
    single1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.single1();
      }
    });
    view = Utils.findRequiredView(source, R.id.auditque_single_2, "field 'auditque_single_2' and method 'single2'");
    target.auditque_single_2 = Utils.castView(view, R.id.auditque_single_2, "field 'auditque_single_2'", RadioButton.class);
    single2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.single2();
      }
    });
    view = Utils.findRequiredView(source, R.id.auditque_single_3, "field 'auditque_single_3' and method 'single3'");
    target.auditque_single_3 = Utils.castView(view, R.id.auditque_single_3, "field 'auditque_single_3'", RadioButton.class);
    single3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.single3();
      }
    });
    view = Utils.findRequiredView(source, R.id.auditque_single_4, "field 'auditque_single_4' and method 'single4'");
    target.auditque_single_4 = Utils.castView(view, R.id.auditque_single_4, "field 'auditque_single_4'", RadioButton.class);
    single4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.single4();
      }
    });
    view = Utils.findRequiredView(source, R.id.auditque_single_5, "field 'auditque_single_5' and method 'single5'");
    target.auditque_single_5 = Utils.castView(view, R.id.auditque_single_5, "field 'auditque_single_5'", RadioButton.class);
    single5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.single5();
      }
    });
    view = Utils.findRequiredView(source, R.id.auditque_single_6, "field 'auditque_single_6' and method 'single6'");
    target.auditque_single_6 = Utils.castView(view, R.id.auditque_single_6, "field 'auditque_single_6'", RadioButton.class);
    single6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.single6();
      }
    });
    target.auditque_remarksinput_layout = Utils.findRequiredViewAsType(source, R.id.auditque_remarksinput_layout, "field 'auditque_remarksinput_layout'", TextInputLayout.class);
    target.auditque_remarks_input = Utils.findRequiredViewAsType(source, R.id.auditque_remarks_input, "field 'auditque_remarks_input'", EditText.class);
    target.auditque_upload_layout = Utils.findRequiredViewAsType(source, R.id.auditque_upload_layout, "field 'auditque_upload_layout'", LinearLayout.class);
    // The upload control is a RelativeLayout rather than a Button, so castView checks for that
    // type. A click anywhere on it calls selectPick.
    view = Utils.findRequiredView(source, R.id.auditque_upload_btn, "field 'auditque_upload_btn' and method 'selectPick'");
    target.auditque_upload_btn = Utils.castView(view, R.id.auditque_upload_btn, "field 'auditque_upload_btn'", RelativeLayout.class);
    uploadBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPick();
      }
    });
    target.auditque_upload_attachpath = Utils.findRequiredViewAsType(source, R.id.auditque_upload_attachpath, "field 'auditque_upload_attachpath'", TextView.class);
    target.auditque_upload_tag = Utils.findRequiredViewAsType(source, R.id.auditque_upload_tag, "field 'auditque_upload_tag'", TextView.class);
    // A click on the action button calls target.action, debounced in the same way as the other
    // handlers.
    view = Utils.findRequiredView(source, R.id.auditque_action_btn, "field 'auditque_action_btn' and method 'action'");
    target.auditque_action_btn = Utils.castView(view, R.id.auditque_action_btn, "field 'auditque_action_btn'", Button.class);
    actionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action();
      }
    });
  }

  /**
   * Reads target into a local before nulling the field. The rest of the method can still clear the
   * fragment, and a second call finds the field null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    AuditQuesFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view tree be collected while the fragment
    // instance lives on. Any later use of these fields then fails with a NullPointerException
    // instead of acting on detached views.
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

    // Removing each listener cuts the link from the view back to the fragment captured by the
    // anonymous listener. Each View field is nulled afterwards so this binding holds no views
    // either. The constructor set all of these fields, so none is null on the one allowed call.
    multi1View.setOnClickListener(null);
    multi1View = null;
    multi2View.setOnClickListener(null);
    multi2View = null;
    multi3View.setOnClickListener(null);
    multi3View = null;
    multi4View.setOnClickListener(null);
    multi4View = null;
    multi5View.setOnClickListener(null);
    multi5View = null;
    multi6View.setOnClickListener(null);
    multi6View = null;
    multi7View.setOnClickListener(null);
    multi7View = null;
    multi8View.setOnClickListener(null);
    multi8View = null;
    single1View.setOnClickListener(null);
    single1View = null;
    single2View.setOnClickListener(null);
    single2View = null;
    single3View.setOnClickListener(null);
    single3View = null;
    single4View.setOnClickListener(null);
    single4View = null;
    single5View.setOnClickListener(null);
    single5View = null;
    single6View.setOnClickListener(null);
    single6View = null;
    uploadBtnView.setOnClickListener(null);
    uploadBtnView = null;
    actionBtnView.setOnClickListener(null);
    actionBtnView = null;
  }
}
