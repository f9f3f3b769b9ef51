/*
 * Fills the fragment's annotated view fields from the inflated layout and undoes that later. The
 * constructor finds each view by id, failing if one is missing or of the wrong type, and hooks the
 * search button to searchSKU through a click listener that drops rapid repeat clicks. unbind nulls
 * every field and removes that listener, and it can only be called once.
 */
package com.alvatra.vision.csfpackage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatra.vision.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class SkuListFrag_ViewBinding implements Unbinder {
  private SkuListFrag target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View skulistSearchbtnView;

  /**
   * Must run on the UI thread; the search button is looked up once and serves both as the field
   * and as the click source.
   */
  @UiThread
  public SkuListFrag_ViewBinding(final SkuListFrag target, View source) {
    this.target = target;

    View view;
    target.csf_skulist_process_screen = Utils.findRequiredViewAsType(source, R.id.csf_skulist_process_screen, "field 'csf_skulist_process_screen'", LinearLayout.class);
    target.skulist_searchlay = Utils.findRequiredViewAsType(source, R.id.skulist_searchlay, "field 'skulist_searchlay'", LinearLayout.class);
    target.skulist_csf_selector = Utils.findRequiredViewAsType(source, R.id.skulist_csf_selector, "field 'skulist_csf_selector'", SearchableSpinner.class);
    view = Utils.findRequiredView(source, R.id.skulist_searchbtn, "field 'skulist_searchbtn' and method 'searchSKU'");
    target.skulist_searchbtn = Utils.castView(view, R.id.skulist_searchbtn, "field 'skulist_searchbtn'", RelativeLayout.class);
    skulistSearchbtnView = view;
    // Debounced so a double tap does not start two searches at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchSKU();
      }
    });
    target.skulist_swipe_container = Utils.findRequiredViewAsType(source, R.id.skulist_swipe_container, "field 'skulist_swipe_container'", SwipeRefreshLayout.class);
    target.skulist_recycle = Utils.findRequiredViewAsType(source, R.id.skulist_recycle, "field 'skulist_recycle'", RecyclerView.class);
  }

  /**
   * A second call throws IllegalStateException because target is already null after the first;
   * fields are cleared before the listener is removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    SkuListFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.csf_skulist_process_screen = null;
    target.skulist_searchlay = null;
    target.skulist_csf_selector = null;
    target.skulist_searchbtn = null;
    target.skulist_swipe_container = null;
    target.skulist_recycle = null;

    skulistSearchbtnView.setOnClickListener(null);
    skulistSearchbtnView = null;
  }
}
