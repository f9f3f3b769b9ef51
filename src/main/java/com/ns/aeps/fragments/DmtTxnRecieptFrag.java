/*
 * Shows a list of transaction receipts passed in through the fragment arguments. The "data"
 * argument must hold a JSON array string. bindData turns each object into a DmtTxnRecipetList and
 * hands the list to DmtTxnRecipetListAdap in a vertical RecyclerView, and the rows fade in on
 * first draw. An empty array still shows the empty list, followed by a "Data not found" message.
 */
package com.ns.aeps.fragments;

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

import com.ns.aeps.R;
import com.ns.aeps.adapters.DmtTxnRecipetListAdap;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.applibrary.TaskEventInteface;
import com.ns.aeps.models.DmtTxnRecipetList;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DmtTxnRecieptFrag extends Fragment implements TaskEventInteface {
    @BindView(R.id.dmtreciept_process_screen)
    LinearLayout dmtreciept_process_screen;
    @BindView(R.id.dmtreciept_recycle)
    RecyclerView dmtreciept_recycle;
    @BindView(R.id.dmtrecieptswipe_container)
    SwipeRefreshLayout dmtrecieptswipe_container;
    private View Mroot;
    /**
     * Fragment arguments, read in onCreateView before bindData uses them.
     */
    private Bundle bundle;
    private DmtTxnRecipetListAdap dmtTxnRecipetListAdap;
    /**
     * Rows shown by the adapter. They are cleared before each fill, so binding again does not
     * duplicate entries.
     */
    private ArrayList<DmtTxnRecipetList> dmtTxnRecipetLists = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_txnreciept_list, null);
        ButterKnife.bind(this, Mroot);
        bundle = getArguments();
        try {
            bindData();
        } catch (Exception ex) {
            AppUtilities.showErrorDialog(getActivity(), ex);
        }
        return Mroot;
    }

    private void bindData() throws Exception {
        // A missing "data" argument or malformed JSON throws here and is reported by the dialog in
        // onCreateView. So is any object lacking one of the keys read below, since getString
        // throws for an absent name.
        JSONArray array = new JSONArray(bundle.getString("data"));
        dmtTxnRecipetLists.clear();
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.getJSONObject(i);
            dmtTxnRecipetLists.add(new DmtTxnRecipetList(obj.getString("transactionid"),
                    obj.getString("txndate"), obj.getString("txnamount"), obj.getString("txnfee"),
                    obj.getString("info1"), obj.getString("info2"), obj.getString("info4"),
                    obj.getString("info5"), obj.getString("statusname")));
        }
        // The fragment is passed as the TaskEventInteface, so adapter events come back to
        // getEvent.
        dmtTxnRecipetListAdap = new DmtTxnRecipetListAdap(dmtTxnRecipetLists, getActivity(), DmtTxnRecieptFrag.this);
        RecyclerView.LayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        dmtreciept_recycle.setLayoutManager(verticalLayoutManager);
        dmtreciept_recycle.setAdapter(dmtTxnRecipetListAdap);
        // Runs once just before the first draw, when the visible rows exist as children. The
        // listener removes itself first so that later redraws do not restart the fade. Row i
        // starts after i × 50 ms, so the fourth row (i = 3) begins at 150 ms and is fully opaque
        // at 850 ms.
        dmtreciept_recycle.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                dmtreciept_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                for (int i = 0; i < dmtreciept_recycle.getChildCount(); i++) {
                    View v = dmtreciept_recycle.getChildAt(i);
                    v.setAlpha(0.0f);
                    v.animate().alpha(1.0f)
                            .setDuration(700)
                            .setStartDelay(i * 50)
                            .start();
                }
                // Returning true lets this frame draw.
                return true;
            }
        });
        if (dmtTxnRecipetLists.size() == 0) {
            AppUtilities.showMessageDialog(getActivity(), "Data not found!!!");
        }
    }

    /**
     * Adapter events are ignored on this screen.
     */
    @Override
    public void getEvent(String str, int position) {

    }
}
