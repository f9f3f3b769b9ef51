/*
 * Shows a list of money-transfer receipts that arrive as a JSON array string under the "data"
 * argument. onCreateView binds the views, reads the arguments and calls bindData. bindData parses
 * each element into a DmtTxnRecipetList, gives the list to DmtTxnRecipetListAdap in a vertical
 * RecyclerView and fades in the rows laid out first. Any parse failure ends in an error dialog.
 * The fragment is passed to the adapter as its TaskEventInteface, but getEvent does nothing.
 */
package com.smart.pay.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smart.pay.R;
import com.smart.pay.adapters.DmtTxnRecipetListAdap;
import com.smart.pay.applibrary.AppUtilities;
import com.smart.pay.applibrary.TaskEventInteface;
import com.smart.pay.models.DmtTxnRecipetList;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DmtTxnRecieptFrag extends Fragment implements TaskEventInteface {
    private View Mroot;
    private Bundle bundle;
    /**
     * Reused across bindData calls and handed to the adapter as its backing list.
     */
    private ArrayList<DmtTxnRecipetList> dmtTxnRecipetLists = new ArrayList<>();
    private DmtTxnRecipetListAdap dmtTxnRecipetListAdap;

    @BindView(R.id.dmtreciept_process_screen)
    LinearLayout dmtreciept_process_screen;

    @BindView(R.id.dmtrecieptswipe_container)
    SwipeRefreshLayout dmtrecieptswipe_container;

    @BindView(R.id.dmtreciept_recycle)
    RecyclerView dmtreciept_recycle;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_txnreciept_list, null);
        ButterKnife.bind(this, Mroot);

        // If no arguments were set, bindData fails on the null bundle and the error dialog is
        // shown.
        bundle = getArguments();

        try {
            bindData();
        } catch (Exception e) {
            AppUtilities.showErrorDialog(getActivity(), e);
        }

        return Mroot;
    }

    private void bindData() throws Exception {
        JSONArray array = new JSONArray(bundle.getString("data"));
        JSONObject obj;

        // Cleared first so that calling bindData again does not append duplicate rows.
        dmtTxnRecipetLists.clear();

        for (int i = 0; i < array.length(); i++) {
            obj = array.getJSONObject(i);

            // Every key is required: getString throws JSONException for a missing one, which
            // aborts the whole list before the adapter is set.
            dmtTxnRecipetLists.add(new DmtTxnRecipetList(obj.getString("transactionid"),
                    obj.getString("txndate"),
                    obj.getString("txnamount"),
                    obj.getString("txnfee"),
                    obj.getString("info1"),
                    obj.getString("info2"),
                    obj.getString("info4"),
                    obj.getString("info5"),
                    obj.getString("statusname")
            ));
        }

        dmtTxnRecipetListAdap = new DmtTxnRecipetListAdap(dmtTxnRecipetLists, getActivity(), this);

        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        dmtreciept_recycle.setLayoutManager(verticalLayoutManager);
        dmtreciept_recycle.setAdapter(dmtTxnRecipetListAdap);
        // fade the first laid-out rows in one after another
        dmtreciept_recycle.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removed at once so the fade runs only on the first draw and not on every
                        // later frame.
                        dmtreciept_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                        for (int i = 0; i < dmtreciept_recycle.getChildCount(); i++) {
                            View v = dmtreciept_recycle.getChildAt(i);
                            v.setAlpha(0.0f);
                            // Row i waits i*50 ms before starting. For example, row 0 starts at
                            // once and row 4 after 200 ms, and each takes 700 ms to reach full
                            // opacity.
                            v.animate().alpha(1.0f)
                                    .setDuration(700)
                                    .setStartDelay(i * 50)
                                    .start();
                        }
                        // Returning true lets this frame draw, with the rows starting at zero
                        // opacity.
                        return true;
                    }
                });

        // An empty array still installs an empty adapter, then shows this message.
        if (dmtTxnRecipetLists.size() == 0) {
            AppUtilities.showMessageDialog(getActivity(), "Data not found!!!");
        }
    }

    @Override
    public void getEvent(String tag, int position) {

    }
}
