/*
 * Loads the service margin index from the server and shows it as two linked lists: a horizontal
 * row of service types and a vertical list of entries for the selected type. hitAPI sends the
 * request through UserAPIMethod.ListServiceMarginIndex. getResponse parses the reply into the full
 * entry list and a list of types with duplicates removed, then filters the entries by the static
 * selected_id. Taps on a type arrive in getEvent, which changes selected_id and rebuilds only the
 * vertical list from the entries already loaded. Pull-to-refresh reruns hitAPI, and the spinner
 * stops when a reply arrives or when no network is available.
 */
package com.nordalio.xpresso.fragments;

import android.os.Bundle;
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
import com.nordalio.xpresso.adapters.MarginindexSerTypeAdap;
import com.nordalio.xpresso.adapters.SerMarginIndexAdap;
import com.nordalio.xpresso.applibrary.ApiDataInterface;
import com.nordalio.xpresso.applibrary.AppUtilities;
import com.nordalio.xpresso.applibrary.TaskEventInteface;
import com.nordalio.xpresso.applibrary.UserAPIMethod;
import com.nordalio.xpresso.models.MarginIndexSetTypeData;
import com.nordalio.xpresso.models.SerMarginIndexData;
import com.nordalio.xpresso.models.UserData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SerMarginIndexListFrag extends Fragment implements ApiDataInterface, SwipeRefreshLayout.OnRefreshListener, TaskEventInteface{

    @BindView(R.id.sermarindex_recycle)RecyclerView sermarindex_recycle;
    @BindView(R.id.sermarindex_servicetyperecycle)RecyclerView sermarindex_servicetyperecycle;
    @BindView(R.id.sermarindex_process_screen)LinearLayout sermarindex_process_screen;
    @BindView(R.id.sermarindex_swipe_container)SwipeRefreshLayout sermarindex_swipe_container;
    private View Mroot;

    /**
     * Every entry from the last successful reply, across all service types; getEvent filters this
     * list without asking the server again.
     */
    ArrayList<SerMarginIndexData> array = new ArrayList<>();
    /**
     * One item per distinct servicetypeid, in first-seen order; getEvent indexes it by adapter
     * position.
     */
    ArrayList<MarginIndexSetTypeData> sertype_data = new ArrayList<>();
    SerMarginIndexAdap adapter;
    /**
     * Static, so the selected type is shared by every instance of this fragment; each successful
     * reply resets it to the first record's service type.
     */
    public static int selected_id=0;

    MarginindexSerTypeAdap sertypeAdap;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_servicemargin_index,null);
        ButterKnife.bind(this,Mroot);
// Implemented List Refresh functionality //

        sermarindex_swipe_container.setOnRefreshListener(this);
        // The four colours cycle in the refresh spinner.
        sermarindex_swipe_container.setColorSchemeColors(
                getActivity().getResources().getColor(R.color.colorPrimaryDark),
                getActivity().getResources().getColor(android.R.color.holo_orange_light),
                getActivity().getResources().getColor(R.color.colorAccent),
                getActivity().getResources().getColor(R.color.red));

        // The posted runnable runs later from the view's message queue, where it turns on the
        // refresh spinner and then calls hitAPI.
        sermarindex_swipe_container.post(
                new Runnable() {
                    @Override
                    public void run() {
                        try{
                            sermarindex_swipe_container.setRefreshing(true);
                            hitAPI();
                        }catch (Exception e){
                            sermarindex_swipe_container.setRefreshing(false);
                            sermarindex_process_screen.setVisibility(View.GONE);
                            AppUtilities.showErrorDialog(getActivity(), e);
                        }

                    }
                }
        );


        // hitAPI also runs directly here, so creating the view starts one request now and another
        // when the posted runnable runs.
        hitAPI();


        return Mroot;
    }

    /**
     * With no network, the spinner is stopped and a dialog is shown, and the overlay is left as it
     * is. Otherwise the overlay is shown and the request is sent with this fragment as the
     * callback, so the reply arrives in getResponse.
     */
    private void hitAPI() {

        try {
            if(!AppUtilities.isNetworkConnected(getActivity())){
                sermarindex_swipe_container.setRefreshing(false);
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name)+" app needs network connection ! Kindly switch on device network.");
            }
            else {
                sermarindex_process_screen.setVisibility(View.VISIBLE);
                UserAPIMethod.ListServiceMarginIndex(this);
            }
        }
        catch (Exception e){
            sermarindex_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(),e);
        }

    }

    @Override
    public void getResponse(String response) {
        // The spinner stops on every reply, errors included, because both the first load and
        // pull-to-refresh end here.
        sermarindex_swipe_container.setRefreshing(false);
        if(response.contains("Error: ")){
            sermarindex_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(),response);
        }
        else{
            try{
                JSONArray parent_array = new JSONArray(response);
                if(parent_array.length()!=0){
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    // Only the first object of the reply is read; a "Status" of "S" means success,
                    // and "Data" holds the records.
                    if(main_obj.get("Status").toString().equals("S")){
                        JSONArray arrUser = main_obj.getJSONArray("Data");
                        array.clear();
                        sertype_data.clear();
                        // ids holds the service type ids already added to sertype_data and is used
                        // to skip duplicates. For records with servicetypeid 4, 4 and 7, the type
                        // list becomes 4 (selected) and 7, and selected_id becomes 4.
                        ArrayList<Integer> ids = new ArrayList<>();
                        for(int i=0;i<arrUser.length();i++){
                            JSONObject obj = arrUser.getJSONObject(i);

                            if(ids.size()!=0){
                                boolean trigger=false;
                                for(int j=0;j<ids.size();j++){
                                    // The Integer from ids is unboxed because the other side is an
                                    // int, so this compares values rather than object identity. A
                                    // non-numeric servicetypeid throws NumberFormatException,
                                    // which the generic handler below catches.
                                    if(ids.get(j)==Integer.parseInt(obj.getString("servicetypeid"))){
                                        trigger=true;
                                        break;
                                    }
                                }

                                if(!trigger){
                                    sertype_data.add(new MarginIndexSetTypeData(obj.getString("servicetypeid")
                                                    ,obj.getString("servicetypename"),false));
                                    ids.add(Integer.parseInt(obj.getString("servicetypeid")));
                                }
                            }
                            else{
                                // The first record's type becomes the selected one; it is the only
                                // type item created with the selected flag set to true.
                                selected_id = Integer.parseInt(obj.getString("servicetypeid"));
                                sertype_data.add(new MarginIndexSetTypeData(obj.getString("servicetypeid")
                                        ,obj.getString("servicetypename"),true));
                                ids.add(selected_id);
                            }


                            // The margin text field depends on UserData.UserType: 3 reads
                            // cspmargindesc, 2 reads csfmargindesc and 1 reads cmfmargindesc. Any
                            // other value adds no entry, which leaves the vertical list empty
                            // while the type row still fills.
                            if(UserData.UserType==3){
                                array.add(new SerMarginIndexData(
                                        obj.getString("servicetypeid"),
                                        obj.getString("servicetypename"),
                                        obj.getString("servicename"),
                                        obj.getString("cspmargindesc")));
                            }
                            else if(UserData.UserType==2){
                                array.add(new SerMarginIndexData(
                                        obj.getString("servicetypeid"),
                                        obj.getString("servicetypename"),
                                        obj.getString("servicename"),
                                        obj.getString("csfmargindesc")));
                            }
                            else if(UserData.UserType==1){
                                array.add(new SerMarginIndexData(
                                        obj.getString("servicetypeid"),
                                        obj.getString("servicetypename"),
                                        obj.getString("servicename"),
                                        obj.getString("cmfmargindesc")));
                            }


                        }
                        sermarindex_process_screen.setVisibility(View.GONE);
                    }
                    else{
                        // On a status other than "S", both lists are emptied and Description is
                        // shown; the adapters below are still rebuilt, so the screen shows empty
                        // lists.
                        array.clear();
                        sertype_data.clear();
                        sermarindex_process_screen.setVisibility(View.GONE);
                        AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                    }

                    // This fragment is passed as the TaskEventInteface listener, so taps on a type
                    // call getEvent.
                    sertypeAdap = new MarginindexSerTypeAdap(sertype_data, getActivity(), this);

                    // Setting up Horizontal Recycle View
                    LinearLayoutManager horizontalLayoutManaget = new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL, false);
                    sermarindex_servicetyperecycle.setLayoutManager(horizontalLayoutManaget);
                    sermarindex_servicetyperecycle.setAdapter(sertypeAdap);


                    // Keeps only the entries whose type equals selected_id and copies them into
                    // new objects through their getters, which leaves array unchanged.
                    ArrayList<SerMarginIndexData> filterdata = new ArrayList<>();
                    for(int i=0;i<array.size();i++){
                        if(selected_id == Integer.parseInt(array.get(i).getSertype_id())){
                            filterdata.add(new SerMarginIndexData(
                                    array.get(i).getSertype_id(),
                                    array.get(i).getServicetypename(),
                                    array.get(i).getServicename(),
                                    array.get(i).getCspmargindesc()));
                        }
                    }

                    adapter = new SerMarginIndexAdap(filterdata, getActivity());

                    // Setting up Vertical Recycle View
                    LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL, false);
                    sermarindex_recycle.setLayoutManager(verticalLayoutManager);
                    sermarindex_recycle.setAdapter(adapter);

                    // The listener removes itself on its first call, so the fade runs once each
                    // time an adapter is set. Each visible child fades from transparent to opaque
                    // over 700 ms, starting i*50 ms later; for example, the third row (i = 2)
                    // starts after 100 ms.
                    sermarindex_recycle.getViewTreeObserver().addOnPreDrawListener(
                            new ViewTreeObserver.OnPreDrawListener() {
                                @Override
                                public boolean onPreDraw() {
                                    sermarindex_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                                    for (int i = 0; i < sermarindex_recycle.getChildCount(); i++) {
                                        View v = sermarindex_recycle.getChildAt(i);
                                        v.setAlpha(0.0f);
                                        v.animate().alpha(1.0f)
                                                .setDuration(700)
                                                .setStartDelay(i * 50)
                                                .start();
                                    }
                                    // Returning true lets the current frame draw.
                                    return true;
                                }
                            }
                    );

                    sermarindex_process_screen.setVisibility(View.GONE);


                }
                else{
                    // An empty reply array only hides the overlay; the lists and adapters keep
                    // their previous contents.
                    sermarindex_process_screen.setVisibility(View.GONE);
                }
            }catch(JSONException e){
                sermarindex_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }catch(Exception e){
                sermarindex_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    @Override
    public void onRefresh() {
        hitAPI();
    }

    @Override
    public void getEvent(String tag, int position) {
        // Only the "sertypelist" tag is handled. position indexes sertype_data, so it has to be
        // within that list's current size.
        if(tag.equals("sertypelist")){


            sermarindex_process_screen.setVisibility(View.VISIBLE);
            // Filtering uses the entries already held in array, so switching types sends no
            // request. The vertical adapter and the fade animation are rebuilt the same way as in
            // getResponse.
            selected_id = Integer.parseInt(sertype_data.get(position).getSertype_id());

            ArrayList<SerMarginIndexData> filterdata = new ArrayList<>();
            for(int i=0;i<array.size();i++){
                if(selected_id == Integer.parseInt(array.get(i).getSertype_id())){
                    filterdata.add(new SerMarginIndexData(
                            array.get(i).getSertype_id(),
                            array.get(i).getServicetypename(),
                            array.get(i).getServicename(),
                            array.get(i).getCspmargindesc()));
                }
            }


            adapter = new SerMarginIndexAdap(filterdata, getActivity());

            // Setting up Vertical Recycle View
            LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL, false);
            sermarindex_recycle.setLayoutManager(verticalLayoutManager);
            sermarindex_recycle.setAdapter(adapter);

            sermarindex_recycle.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            sermarindex_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                            for (int i = 0; i < sermarindex_recycle.getChildCount(); i++) {
                                View v = sermarindex_recycle.getChildAt(i);
                                v.setAlpha(0.0f);
                                v.animate().alpha(1.0f)
                                        .setDuration(700)
                                        .setStartDelay(i * 50)
                                        .start();
                            }
                            return true;
                        }
                    }
            );

            sermarindex_process_screen.setVisibility(View.GONE);
        }
    }
}
