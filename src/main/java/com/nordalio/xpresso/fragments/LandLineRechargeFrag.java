/*
 * Lets the user pick a landline operator, enter a number and an amount, and submit a recharge
 * transaction. onCreateView binds the views, attaches the operator spinner listener and calls
 * BindService. BindService either fills the spinner from AppGlobal.service_lstLandLine_array or,
 * when that list is null, requests it from the server. Requests report back through getResponse,
 * and the api_name field records which request was sent so the reply can be routed; only one
 * pending request is tracked at a time. The spinner selection fills ServiceId, ServiceCode,
 * AgencyId and TxnFees, which isValidate and dthRecharge then use.
 */
package com.nordalio.xpresso.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordalio.xpresso.R;
import com.nordalio.xpresso.applibrary.ApiDataInterface;
import com.nordalio.xpresso.applibrary.AppGlobal;
import com.nordalio.xpresso.applibrary.AppUtilities;
import com.nordalio.xpresso.applibrary.ServicesAPIMethod;
import com.nordalio.xpresso.applibrary.TransactionAPIMethod;
import com.nordalio.xpresso.models.ServicesProviderData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LandLineRechargeFrag extends Fragment implements ApiDataInterface {

  private View Mroot;

  /**
   * Selection state copied from the chosen ServicesProviderData. A ServiceId of 0, the default
   * before any selection, means no operator, and isValidate rejects it.
   */
  private int ServiceId;
  private String ServiceCode;
  /**
   * A fixed service type passed to every transaction sent from this screen.
   */
  private int ServiceTypeId = 4;
  private int AgencyId = 1;
  private double TxnFees;

  /**
   * Holds either "LoadServiceData" or "Transact", set just before each request; getResponse
   * compares it against these exact strings.
   */
  private String api_name;

  @BindView(R.id.landlinerecharge_process_screen)
  LinearLayout landlinerecharge_process_screen;
  @BindView(R.id.landlinerecharge_operator_selector)
  SearchableSpinner landlinerecharge_operator_selector;
  @BindView(R.id.landlinerecharge_number_input)
  EditText landlinerecharge_number_input;
  @BindView(R.id.landlinerecharge_amount_input)
  EditText landlinerecharge_amount_input;
  @BindView(R.id.landlinerecharge_txnfee_tag)
  TextView tvFees;
  @BindView(R.id.landlinerecharge_action_btn)
  Button dthrecharge_action_btn;
  @BindView(R.id.landlinerecharge_cancel_btn)
  Button dthrecharge_cancel_btn;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    Mroot = inflater.inflate(R.layout.fragment_landlinerecharge, null);
    ButterKnife.bind(this, Mroot);

    // Listener setup and the service load happen only when AppUtilities.isUserSessionExpire
    // returns true; otherwise the view is returned with no spinner data and no listener.
    if (AppUtilities.isUserSessionExpire(getActivity())) {
      landlinerecharge_operator_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
          try {
            // Position 0 counts as no selection. Positive positions index
            // AppGlobal.service_lstLandLine_array directly, which works because changeArray builds
            // one spinner item per list entry in the same order. For example, a fee of 5.0 shows
            // "Txn fee* : 5.0".
            if (i > 0) {
              ServicesProviderData obj = AppGlobal.service_lstLandLine_array.get(i);
              ServiceId = Integer.parseInt(String.valueOf(obj.getService_id()));
              ServiceCode = String.valueOf(obj.getService_code());
              AgencyId = Integer.parseInt(String.valueOf(obj.getAgencyid()));
              TxnFees = Double.parseDouble(String.valueOf(obj.getTxnFee()));
              tvFees.setText("Txn fee* : " + TxnFees);
            } else {
              ServiceId = AgencyId = 0;
              ServiceCode = "";
              TxnFees = 0;
              tvFees.setText("0.00");
            }
          } catch (Exception e) {
            AppUtilities.showErrorDialog(getActivity(), e);
          }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
      });
      try {
        BindService();
      } catch (Exception e) {
        AppUtilities.showErrorDialog(getActivity(), e);
      }
    }

    return Mroot;
  }


  /**
   * When the list is null, this only starts the request. The spinner is filled later, once
   * getResponse passes the result to ServicesAPIMethod.LoadService and calls BindService again.
   */
  protected void BindService() throws Exception {
    try {

      if (AppGlobal.service_lstLandLine_array == null) {
        try {
          landlinerecharge_process_screen.setVisibility(View.VISIBLE);
          api_name = "LoadServiceData";
          // The progress overlay stays visible until getResponse hides it; if the call itself
          // throws, it is hidden here instead.
          ServicesAPIMethod.ListService(0, this);
        } catch (Exception e) {
          landlinerecharge_process_screen.setVisibility(View.GONE);
          AppUtilities.showErrorDialog(getActivity(), e);
        }
      } else {

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(AppGlobal.service_lstLandLine_array));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        landlinerecharge_operator_selector.setAdapter(adapter);

        landlinerecharge_operator_selector.setPositiveButton("OK");
      }
    } catch (Exception ex) {
      throw ex;
    }
  }

  /**
   * Resets the inputs and the selection state after a successful transaction, so the next submit
   * needs a new operator selection. setSelection(0) also reaches the spinner listener's reset
   * branch.
   */
  private void clearControls() {
    landlinerecharge_operator_selector.setSelection(0);
    landlinerecharge_number_input.setText("");
    landlinerecharge_amount_input.setText("");
    tvFees.setText(R.string.text_numamount_def);

    ServiceId = AgencyId = 0;
    ServiceCode = "";
    TxnFees = 0;
  }

  /**
   * Maps each provider to its service name, keeping list order so that spinner positions match
   * list indexes.
   */
  private String[] changeArray(ArrayList<ServicesProviderData> array) {
    String[] string_array = new String[array.size()];

    for (int i = 0; i < array.size(); i++) {
      string_array[i] = array.get(i).getService_name();
    }
    return string_array;
  }

  /**
   * Checks run in order and stop at the first failure, which shows a message and focuses the
   * offending field. A 9-digit number fails the length check. An amount of "9" or "abc" fails the
   * amount check, while "10" passes.
   */
  private Boolean isValidate() {
    if (ServiceId == 0) {
      AppUtilities.showMessageDialog(getActivity(), "Please select Operator !!!");
      landlinerecharge_operator_selector.requestFocus();
      return false;
    } else if (landlinerecharge_number_input.getText().length() == 0) {
      AppUtilities.showMessageDialog(getActivity(), "Please Enter LandLine Number !!!");
      landlinerecharge_number_input.requestFocus();
      return false;
    } else if (landlinerecharge_number_input.getText().length() < 10) {
      AppUtilities.showMessageDialog(getActivity(), "Please Enter Valid LandLine Number !!!");
      landlinerecharge_number_input.requestFocus();
      return false;
    } else if (landlinerecharge_amount_input.getText().length() == 0) {
      AppUtilities.showMessageDialog(getActivity(), "Please Enter Recharge amount !!!");
      landlinerecharge_amount_input.requestFocus();
      return false;
    } else if (parseAmount(landlinerecharge_amount_input.getText().toString()) < 10) {
      AppUtilities.showMessageDialog(getActivity(), "Invalid Recharge amount !!! Recharge Amount should be greater than Rs.10");
      landlinerecharge_amount_input.requestFocus();
      return false;
    }
    return true;
  }

  /**
   * Returns 0 for non-numeric text or text outside the int range, so such input fails the
   * minimum-amount check instead of throwing.
   */
  private int parseAmount(String text) {
    try {
      return Integer.parseInt(text);
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  @OnClick(R.id.landlinerecharge_action_btn)
  void dthRecharge() {

    if (isValidate()) {
      try {
        landlinerecharge_process_screen.setVisibility(View.VISIBLE);
        api_name = "Transact";
        // The amount is parsed again here; isValidate has already ensured that it parses and is at
        // least 10. The fragment itself is the callback that receives the reply.
        TransactionAPIMethod.Transaction(ServiceTypeId, AgencyId, ServiceId, ServiceCode, landlinerecharge_number_input.getText().toString(), "", "", Integer.parseInt(landlinerecharge_amount_input.getText().toString()), TxnFees, this);
      } catch (Exception e) {
        landlinerecharge_process_screen.setVisibility(View.GONE);
        AppUtilities.showErrorDialog(getActivity(), e);
      }
    }
  }

  @OnClick(R.id.landlinerecharge_cancel_btn)
  void cancel() {
    // Leaves the screen through the activity's back handling.
    getActivity().onBackPressed();
  }

  @Override
  public void getResponse(String response) {
    landlinerecharge_process_screen.setVisibility(View.GONE);
    // Any reply containing "Error: " is shown as-is and never parsed as JSON.
    if (response.contains("Error: ")) {
      AppUtilities.showMessageDialog(getActivity(), response);
    } else {
      try {

        JSONArray parent_array = new JSONArray(response);
        if (parent_array.length() != 0) {
          JSONObject main_obj = parent_array.getJSONObject(0);

          // Only the first object of the array is read. For Transact, a status of "0" shows the
          // description and keeps the inputs; any other status clears them first.
          if (api_name.equals("Transact")) {
            if (main_obj.get("status").toString().equals("0")) {
              AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
            } else {
              clearControls();
              AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
            }
          } else if (api_name.equals("LoadServiceData")) {
            try {
              // After LoadService handles the object, BindService fills the spinner if
              // AppGlobal.service_lstLandLine_array is now non-null.
              ServicesAPIMethod.LoadService(main_obj);
              BindService();
            } catch (Exception e) {
              AppUtilities.showErrorDialog(getActivity(), e);
            }
          }

        } else {
          AppUtilities.showMessageDialog(getActivity(), "Data Couldn't found!!!");
        }
      } catch (JSONException parser_Err) {
        AppUtilities.showErrorDialog(getActivity(), parser_Err);
      }
    }
  }
}
