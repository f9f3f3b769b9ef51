/*
 * Loads the list of service margin index rows and shows them in two lists: a horizontal strip of
 * distinct service types and a vertical list of the rows for the selected type. hitAPI checks the
 * network and calls UserAPIMethod.ListServiceMarginIndex with this fragment as callback.
 * getResponse parses the reply, fills the row list and the type list, and builds both adapters. A
 * tap on a type arrives through getEvent and re-filters the stored rows without a new request,
 * while a swipe-to-refresh calls hitAPI again. The selected type id is a static field read by both
 * the parse and the filter steps.
 */
package com.smart.pay.fragments;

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

import com.smart.pay.R;
import com.smart.pay.adapters.MarginindexSerTypeAdap;
import com.smart.pay.adapters.SerMarginIndexAdap;
import com.smart.pay.applibrary.ApiDataInterface;
import com.smart.pay.applibrary.AppGlobal;
import com.smart.pay.applibrary.AppUtilities;
import com.smart.pay.applibrary.TaskEventInteface;
import com.smart.pay.applibrary.UserAPIMethod;
import com.smart.pay.models.MarginIndexSetTypeData;
import com.smart.pay.models.SerMarginIndexData;
import com.smart.pay.models.UserData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SerMarginIndexListFrag extends Fragment implements ApiDataInterface, SwipeRefreshLayout.OnRefreshListener, TaskEventInteface {
    private View Mroot;
    @BindView(R.id.sermarindex_recycle)
    RecyclerView sermarindex_recycle;
    @BindView(R.id.sermarindex_swipe_container)
    SwipeRefreshLayout sermarindex_swipe_container;

    /**
     * All rows from the last successful reply, whatever their type; the vertical list shows a
     * filtered copy of these.
     */
    ArrayList<SerMarginIndexData> array=new ArrayList<>();
    SerMarginIndexAdap adapter;

    @BindView(R.id.sermarindex_process_screen)
    LinearLayout sermarindex_process_screen;

    @BindView(R.id.sermarindex_servicetyperecycle)
    RecyclerView sermarindex_servicetyperecycle;
    /**
     * One entry per distinct servicetypeid, in order of first appearance; it backs the horizontal
     * type strip.
     */
    ArrayList<MarginIndexSetTypeData> sertype_data=new ArrayList<>();
  /**
   * Static, so the last selected type id is shared by every instance of this fragment and is set
   * anew on each successful parse.
   */
  public static int selected_id=0;
    MarginindexSerTypeAdap sertypeAdap;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout's root params are not taken from the
        // container.
        Mroot = inflater.inflate(R.layout.fragment_servicemargin_index, null);
        ButterKnife.bind(this, Mroot);
        // Each pull-to-refresh reaches onRefresh, which repeats the request.
        sermarindex_swipe_container.setOnRefreshListener(this);
        sermarindex_swipe_container.setColorSchemeColors(getActivity().getResources().getColor(R.color.colorPrimaryDark),
                getActivity().getResources().getColor(android.R.color.holo_orange_light),
                getActivity().getResources().getColor(R.color.colorAccent),
                getActivity().getResources().getColor(R.color.red));
        // Configure the refreshing status

        sermarindex_swipe_container.post(new Runnable() {
            @Override
            public void run() {
                try {
                    sermarindex_swipe_container.setRefreshing(true);
                    hitAPI();
                }catch (Exception e){
                    sermarindex_swipe_container.setRefreshing(false);
                    sermarindex_process_screen.setVisibility(View.GONE);
                    AppUtilities.showErrorDialog(getActivity(),e);

                }
            }
        });
        hitAPI();
        return Mroot;
    }

    /**
     * Starts the list request. The reply comes back through getResponse, which ends both the
     * refresh spinner and the overlay.
     */
    private void hitAPI(){
        try {
            // Without a network, only the swipe spinner is stopped; the overlay is not shown in
            // this branch.
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                sermarindex_swipe_container.setRefreshing(false);
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                sermarindex_process_screen.setVisibility(View.VISIBLE);
              // This fragment is passed as the ApiDataInterface callback.
              UserAPIMethod.ListServiceMarginIndex(this);
            }
        }catch (Exception e){
            sermarindex_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(),e);
        }
    }



    @Override
    public void getResponse(String response) {
        // The spinner is stopped first, so it ends on every kind of reply.
        sermarindex_swipe_container.setRefreshing(false);
        if (response.contains("Error: ")){
            sermarindex_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(),""+response);
        }else{
            try {
                JSONArray parent_array=new JSONArray(response);
                if(parent_array.length()!=0){
                    JSONObject main_obj=parent_array.getJSONObject(0);
                    // Any status other than "S" counts as failure, and its Description is shown.
                    if(!main_obj.get("Status").toString().equals("S")){
                        // The rows and types are cleared, so the lists rebuilt below are empty.
                        array.clear();
                        sertype_data.clear();
                        sermarindex_process_screen.setVisibility(View.GONE);
                        AppUtilities.showMessageDialog(getActivity(),main_obj.get("Description").toString());
                    }else{
                        // Both lists are cleared before the loop, so a refresh replaces the old
                        // data instead of adding to it.
                        JSONArray arrUser=main_obj.getJSONArray("Data");
                        array.clear();
                        sertype_data.clear();
                      // Tracks the type ids already added, so each type appears once in the strip.
                      ArrayList<Integer> ids=new ArrayList<>();
                        for (int i=0;i<arrUser.length();i++){
                            JSONObject obj=arrUser.getJSONObject(i);

                            // When the list is empty, the current row is the first one, and the
                            // else branch makes its type the selected one. For rows with type ids
                            // 5, 5 and 7, the strip becomes [5 (selected), 7] and ids becomes [5,
                            // 7], while all three rows go into array.
                            if(ids.size()!=0) {
                              boolean trigger=false;
                                for (int j=0;j<ids.size();j++){
                                    if(ids.get(j)==Integer.parseInt(obj.getString("servicetypeid"))){
                                      trigger=true;
                                        break;
                                    }
                                }

                                if(!trigger) {
                                    sertype_data.add(new MarginIndexSetTypeData(obj.getString("servicetypeid"), obj.getString("servicetypename"), false));
                                    ids.add(Integer.parseInt(obj.getString("servicetypeid")));
                                }
                            }else {
                              // the first service type is selected initially
                              selected_id=Integer.parseInt(obj.getString("servicetypeid"));
                                sertype_data.add(new MarginIndexSetTypeData(obj.getString("servicetypeid"), obj.getString("servicetypename"), true));
                                ids.add(selected_id);

                            }

                            // The margin description column depends on the user type: 3 reads
                            // cspmargindesc, 2 reads csfmargindesc and 1 reads cmfmargindesc. Any
                            // other type adds no row, though the type strip is still filled.
                            if(UserData.UserType==3) {
                                array.add(new SerMarginIndexData(obj.getString("servicetypeid"), obj.getString("servicetypename"), obj.getString("servicename"), obj.getString("cspmargindesc")));
                            }else if(UserData.UserType==2) {
                                array.add(new SerMarginIndexData(obj.getString("servicetypeid"), obj.getString("servicetypename"), obj.getString("servicename"), obj.getString("csfmargindesc")));
                            }else if (UserData.UserType==1) {
                                array.add(new SerMarginIndexData(obj.getString("servicetypeid"), obj.getString("servicetypename"), obj.getString("servicename"), obj.getString("cmfmargindesc")));
                            }

                        }
                        sermarindex_process_screen.setVisibility(View.GONE);
                    }
                      // The adapter gets this fragment as its TaskEventInteface, which is how type
                      // taps reach getEvent.
                      sertypeAdap=new MarginindexSerTypeAdap(sertype_data,getActivity(),SerMarginIndexListFrag.this);
                      LinearLayoutManager hrizontalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        sermarindex_servicetyperecycle.setLayoutManager(hrizontalLayoutManager);
                        sermarindex_servicetyperecycle.setAdapter(sertypeAdap);

                        // Copies the rows whose type id equals selected_id; with the example above
                        // and selected_id 5, two rows are shown.
                        ArrayList<SerMarginIndexData> filterdata=new ArrayList<>();
                      for (int i=0;i<array.size();i++){
                        if(selected_id==Integer.parseInt(array.get(i).getSertype_id())){
                          filterdata.add(new SerMarginIndexData(array.get(i).getSertype_id(),array.get(i).getServicetypename(),array.get(i).getServicename(),array.get(i).getCspmargindesc()));

                        }

                      }

                      adapter = new SerMarginIndexAdap(filterdata, getActivity());
                        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                        sermarindex_recycle.setLayoutManager(verticalLayoutManager);
                        sermarindex_recycle.setAdapter(adapter);
                        // The listener removes itself on its first call, so the fade runs once per
                        // new adapter. Returning true lets that frame draw.
                        sermarindex_recycle.getViewTreeObserver().addOnPreDrawListener(
                            new ViewTreeObserver.OnPreDrawListener() {
                              @Override
                              public boolean onPreDraw() {
                                sermarindex_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                                for (int i = 0; i < sermarindex_recycle.getChildCount(); i++) {
                                  View v = sermarindex_recycle.getChildAt(i);
                                  v.setAlpha(0.0f);
                                  // Each visible child fades in over 700 ms, and child i waits
                                  // i*50 ms, so the fourth child (i = 3) starts after 150 ms.
                                  v.animate().alpha(1.0f)
                                      .setDuration(700)
                                      .setStartDelay(i * 50)
                                      .start();
                                }

                                return true;
                              }
                            });
                    sermarindex_process_screen.setVisibility(View.GONE);

                }else{
                    sermarindex_process_screen.setVisibility(View.GONE);
                }

            } catch (JSONException e) {
                sermarindex_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(),e);
            }catch (Exception e){
                sermarindex_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(),e);
            }
        }
    }

    /**
     * Swipe-to-refresh repeats the request through hitAPI.
     */
    @Override
    public void onRefresh() {
        hitAPI();
    }

  @Override
  public void getEvent(String param, int pos) {
    // Only "sertypelist" events are handled; any other param is ignored.
    if(param.equals("sertypelist")){
      sermarindex_process_screen.setVisibility(View.VISIBLE);
      // pos indexes sertype_data, so it must match the strip's adapter order. The new id also
      // updates the shared static selection.
      selected_id=Integer.parseInt(sertype_data.get(pos).getSertype_id());
      ArrayList<SerMarginIndexData> filterdata=new ArrayList<>();
      for (int i=0;i<array.size();i++){
        if(selected_id==Integer.parseInt(array.get(i).getSertype_id())){
          filterdata.add(new SerMarginIndexData(array.get(i).getSertype_id(),array.get(i).getServicetypename(),array.get(i).getServicename(),array.get(i).getCspmargindesc()));

        }

      }

      // The rows are filtered again from the stored array without a network call, with the same
      // fade-in as after loading.
      adapter = new SerMarginIndexAdap(filterdata, getActivity());
      LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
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
          });

      sermarindex_process_screen.setVisibility(View.GONE);
    }
  }
}
