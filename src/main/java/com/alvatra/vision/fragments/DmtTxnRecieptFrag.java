/*
 * Shows a list of transaction receipts that arrives as a JSON array string under the "data"
 * argument key. bindData turns each array element into a DmtTxnRecipetList and hands the list to
 * DmtTxnRecipetListAdap in a vertical RecyclerView. It then fades in the rows visible on the first
 * draw. Nothing is fetched here, so the screen only renders what its arguments carry.
 */
package com.alvatra.vision.fragments;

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

import com.alvatra.vision.R;
import com.alvatra.vision.adapters.DmtTxnRecipetListAdap;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.applibrary.TaskEventInteface;
import com.alvatra.vision.models.DmtTxnRecipetList;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DmtTxnRecieptFrag extends Fragment implements TaskEventInteface {

    private View Mroot;
    @BindView(R.id.dmtreciept_process_screen)
    LinearLayout dmtreciept_process_screen;
    @BindView(R.id.dmtrecieptswipe_container)
    SwipeRefreshLayout dmtrecieptswipe_container;
    @BindView(R.id.dmtreciept_recycle)
    RecyclerView dmtreciept_recycle;
    private Bundle bundle;
    /**
     * Cleared before each fill, so rebuilding does not duplicate rows.
     */
    private ArrayList<DmtTxnRecipetList> dmtTxnRecipetLists = new ArrayList<>();
    private DmtTxnRecipetListAdap dmtTxnRecipetListAdap;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_txnreciept_list, null);
        ButterKnife.bind(this, Mroot);

        // The arguments must hold a "data" string. If the key is absent or the text is not a JSON
        // array, bindData throws and the error dialog appears over an empty list.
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
        dmtTxnRecipetLists.clear();
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.getJSONObject(i);
            // Every element needs all nine keys. getString throws on a missing key, and the
            // exception is caught in onCreateView before the adapter is set, so one bad row stops
            // the whole list from showing.
            dmtTxnRecipetLists.add(new DmtTxnRecipetList(obj.getString("transactionid"), obj.getString("txndate"),
                    obj.getString("txnamount"), obj.getString("txnfee"), obj.getString("info1"),
                    obj.getString("info2"), obj.getString("info4"), obj.getString("info5"),
                    obj.getString("statusname")));

        }
        // The fragment is passed as the event callback, but its getEvent ignores all events.
        dmtTxnRecipetListAdap = new DmtTxnRecipetListAdap(dmtTxnRecipetLists, getActivity(), DmtTxnRecieptFrag.this);
        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        dmtreciept_recycle.setLayoutManager(verticalLayoutManager);
        dmtreciept_recycle.setAdapter(dmtTxnRecipetListAdap);
        // Fade the first laid-out rows in, one after another
        dmtreciept_recycle.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removed first so the fade runs once, on the first draw, and not on every
                        // redraw.
                        dmtreciept_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                        // Only rows already laid out are animated. Row i starts after i*50 ms, so
                        // the fifth row (i = 4) waits 200 ms and then fades in over 700 ms.
                        for (int i = 0; i < dmtreciept_recycle.getChildCount(); i++) {
                            View v = dmtreciept_recycle.getChildAt(i);
                            v.setAlpha(0.0f);
                            v.animate().alpha(1.0f)
                                    .setDuration(700)
                                    .setStartDelay(i * 50)
                                    .start();
                        }
                        // Returning true lets this draw go ahead.
                        return true;
                    }
                });
        // An empty array still sets an empty adapter and then shows this message.
        if(dmtTxnRecipetLists.size() == 0){
            AppUtilities.showMessageDialog(getActivity(),"Data not found!!!");
        }
    }

    /**
     * Events from the receipt rows are received but nothing is done with them.
     */
    @Override
    public void getEvent(String tag, int pos) {

    }
}
