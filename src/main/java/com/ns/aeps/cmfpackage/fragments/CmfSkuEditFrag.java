/*
 * Shows a form for setting one CSF's SKU fee and sends the entered fee to the server. onCreateView
 * binds the views and fills the header labels from the fragment arguments, and the bound button
 * calls submit. submit checks the input and the network, shows the progress overlay, and calls
 * SKUApiMethod.SkuSetupForCSF with this fragment as the callback. getResponse later hides the
 * overlay and reports the result; on success it also leaves the screen. onDestroyView clears the
 * bindings, and getResponse checks for that before touching any view.
 */
package com.ns.aeps.cmfpackage.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ns.aeps.R;
import com.ns.aeps.applibrary.ApiDataInterface;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.applibrary.SKUApiMethod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CmfSkuEditFrag extends Fragment implements ApiDataInterface {

    private View Mroot;
    /**
     * Holds the arguments read in onCreateView; submit later takes "skuTypeID" and "CsfId" from
     * it, so it is only set when the labels were filled.
     */
    private Bundle bundle;
    private Unbinder unbinder;

    @BindView(R.id.skuedt_process_screen)
    LinearLayout skuedt_process_screen;
    @BindView(R.id.cmfskuedt_for)
    TextView cmfskuedt_for;
    @BindView(R.id.cmfskuedt_type)
    TextView cmfskuedt_type;
    @BindView(R.id.cmfskuedt_fee)
    TextView cmfskuedt_fee;
    @BindView(R.id.cmfskuedt_availunit)
    TextView cmfskuedt_availunit;

    @BindView(R.id.cmfskuedt_fee_input)
    EditText cmfskuedt_fee_input;

    public CmfSkuEditFrag() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        Mroot = inflater.inflate(R.layout.fragment_cmf_skuedit, null);
        // Binding must happen before any bound field is used; the returned Unbinder is kept so
        // onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, Mroot);

        // The labels are filled and the arguments stored only when
        // AppUtilities.isUserSessionExpire returns true; otherwise the view is returned with its
        // layout defaults.
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            skuedt_process_screen.setVisibility(View.VISIBLE);
            bundle = getArguments();

            cmfskuedt_for.setText("SKU FOR : "+bundle.getString("csfusername"));
            cmfskuedt_type.setText("SKU TYPE : "+bundle.getString("skuType"));
            // The fee is a double, so 150 prints as "SKU FEE : 150.0 ₹".
            cmfskuedt_fee.setText("SKU FEE : "+bundle.getDouble("skuFee")+" \u20b9");
            cmfskuedt_availunit.setText("AVAIL SKU UNIT : "+bundle.getDouble("availUnit"));
            skuedt_process_screen.setVisibility(View.GONE);
        }
        return Mroot;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Setting this to null marks the view as gone; getResponse tests it before touching any
        // view, because a reply can arrive after the views are released.
        unbinder = null;
    }

    /**
     * The generated binding wraps this in a debouncing listener, so quick repeated taps do not
     * start two requests.
     */
    @OnClick(R.id.cmfskuedt_action_btn)
    void submit(){
        if (isValidate()) {
            try {
                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(),
                            getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                } else {
                    // The overlay stays visible until getResponse or the catch block below hides
                    // it.
                    skuedt_process_screen.setVisibility(View.VISIBLE);
                // The fee is parsed here; input such as "12a" throws NumberFormatException, which
                // the catch below turns into an error dialog.
                SKUApiMethod.SkuSetupForCSF(bundle.getInt("skuTypeID"),Double.parseDouble(cmfskuedt_fee_input.getText().toString()),bundle.getInt("CsfId"),this);

                }
            } catch (Exception e) {
                skuedt_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }


    /**
     * Only a blank or all-space fee is rejected here; whether the text is a number is left to the
     * parse in submit.
     */
    private boolean isValidate() {
        boolean output = true;

        if (cmfskuedt_fee_input.getText().toString().trim().equals("")) {
            AppUtilities.showMessageDialog(getActivity(), "SKU Unit cannot be blank!!!");
            output = false;
        }

        return output;
    }

    @Override
    public void getResponse(String response) {
        // A reply that comes after the view is gone is ignored.
        if (unbinder == null) {
            return;
        }
        // The API layer reports failures as plain text containing "Error: " rather than JSON, so
        // this is checked before any parsing.
        if (response.contains("Error: ")) {
            skuedt_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                // Only the first object of the array is read; any further objects are ignored.
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);

                    skuedt_process_screen.setVisibility(View.GONE);

                    // Any Status other than "F" counts as success, so the message is shown and the
                    // fragment goes back; with "F" the user stays on the form to fix the fee.
                    if (!main_obj.get("Status").toString().equals("F")) {
                        AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        getActivity().onBackPressed();
                    } else {
                        AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                    }
                } else {
                    skuedt_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(), "Data Couldn't found!!!");
                }
            } catch (JSONException e) {
                skuedt_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }
}
