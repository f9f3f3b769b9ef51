/*
 * Shows a list of DMT transaction receipts passed in by the caller. The fragment reads a JSON
 * array string from its arguments under the key data and turns each object into a
 * DmtTxnRecipetList. The list is handed to a DmtTxnRecipetListAdap in a vertical RecyclerView.
 * Rows fade in once on first draw, and an empty array produces a not-found message.
 */
package com.nordalio.xpresso.fragments;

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

import com.nordalio.xpresso.R;
import com.nordalio.xpresso.adapters.DmtTxnRecipetListAdap;
import com.nordalio.xpresso.applibrary.AppUtilities;
import com.nordalio.xpresso.applibrary.TaskEventInteface;
import com.nordalio.xpresso.models.DmtTxnRecipetList;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DmtTxnRecieptFrag extends Fragment implements TaskEventInteface {

    private View Mroot;

    @BindView(R.id.dmtrecieptswipe_container)
    SwipeRefreshLayout dmtrecieptswipe_container;

    @BindView(R.id.dmtreciept_process_screen)
    LinearLayout dmtreciept_process_screen;

    @BindView(R.id.dmtreciept_recycle)
    RecyclerView dmtreciept_recycle;

    private DmtTxnRecipetListAdap dmtTxnRecipetListAdap;

    /**
     * Reused by each bindData call and cleared before filling, so entries are not duplicated.
     */
    private ArrayList<DmtTxnRecipetList> dmtTxnRecipetLists = new ArrayList<>();

    private Bundle bundle;

    public DmtTxnRecieptFrag() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_txnreciept_list, null);
        ButterKnife.bind(this, Mroot);

        // Arguments are read once here. If they are absent, the failure in bindData is caught
        // below and shown as an error dialog.
        bundle = getArguments();

        try {
            bindData();

        } catch (Exception e) {
            AppUtilities.showErrorDialog(getActivity(), e);
        }

        return Mroot;
    }

    private void bindData() throws Exception {

        // Every object must carry all nine keys read below. A missing key throws JSONException and
        // stops the loop before any adapter is set.
        JSONArray array = new JSONArray(bundle.getString("data"));
        dmtTxnRecipetLists.clear();
        for (int i = 0; i < array.length(); i++) {

            JSONObject obj = array.getJSONObject(i);

            dmtTxnRecipetLists.add(new DmtTxnRecipetList(obj.getString("transactionid"), obj.getString("txndate"),
                    obj.getString("txnamount"), obj.getString("txnfee"), obj.getString("info1"),
                    obj.getString("info2"), obj.getString("info4"), obj.getString("info5"), obj.getString("statusname")));
        }
        //set Adaptor...

        dmtTxnRecipetListAdap = new DmtTxnRecipetListAdap(dmtTxnRecipetLists, getActivity(), this);

        RecyclerView.LayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        dmtreciept_recycle.setLayoutManager(verticalLayoutManager);

        dmtreciept_recycle.setAdapter(dmtTxnRecipetListAdap);

        // The listener removes itself first, so the fade runs only for the rows present at the
        // first draw after binding, not on later redraws.
        dmtreciept_recycle.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        dmtreciept_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                        for (int i = 0; i < dmtreciept_recycle.getChildCount(); i++) {
                            View v = dmtreciept_recycle.getChildAt(i);
                            // Each child starts invisible and fades in over 700 ms, delayed 50 ms
                            // per position; the fourth row (i = 3) begins at 150 ms.
                            v.setAlpha(0.0f);
                            v.animate().alpha(1.0f)
                                    .setDuration(700)
                                    .setStartDelay(i * 50)
                                    .start();
                        }
                        // Returning true lets that first frame draw normally.
                        return true;
                    }
                });

        // Checked after the adapter is set, so an empty array still leaves an empty list on screen
        // along with the message.
        if (dmtTxnRecipetLists.size() == 0)
            AppUtilities.showMessageDialog(getActivity(), "Data not found!!!");
    }

    @Override
    public void getEvent(String event, int position) {

    }
}
