/*
 * Shows a top-in or transfer report for one chosen sub-user over a date range. onCreateView binds
 * the views and runs bindEvents, which wires the listeners, sets both date labels to today and
 * requests the CSF list. Picking a CSF requests its CSP list, and picking a CSP stores UserId and
 * UserType. The search button or a swipe refresh runs isValidate, which sends the report request.
 * Every response comes back through getResponse, which decides how to read it from api_tag, so the
 * tag set just before a call decides how its reply is parsed.
 */
package com.nordalio.xpresso.cmfpackage.fragments;

import android.app.DatePickerDialog;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordalio.xpresso.R;
import com.nordalio.xpresso.adapters.TopinListAdapter;
import com.nordalio.xpresso.applibrary.ApiDataInterface;
import com.nordalio.xpresso.applibrary.AppGlobal;
import com.nordalio.xpresso.applibrary.AppUtilities;
import com.nordalio.xpresso.applibrary.MoneyTransferAPIMethod;
import com.nordalio.xpresso.applibrary.UserAPIMethod;
import com.nordalio.xpresso.csfpackage.modeldata.SubUserData;
import com.nordalio.xpresso.models.TopinListData;
import com.nordalio.xpresso.models.UserData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CMFTopInListFrag extends Fragment implements
		ApiDataInterface, SwipeRefreshLayout.OnRefreshListener {
	/**
	 * Root view, inflated once in onCreateView and used as the ButterKnife binding target.
	 */
	private View Mroot;
	/**
	 * Holds this fragment, so the API calls in the spinner listener and bindEvents report back to
	 * getResponse.
	 */
	private ApiDataInterface apiDataInterface;
	/**
	 * api_tag is one of "getCSF", "getCSP" or "getList" and is read by getResponse. UserType is
	 * set only when a nonzero CSP row is picked and is sent as text to TopInReport.
	 */
	private String api_tag, UserType;
	@BindView(R.id.cmftopinlist_recycle)
	RecyclerView cmftopinlist_recycle;
	@BindView(R.id.cmftopinlist_csf_selector)
	SearchableSpinner cmftopinlist_csf_selector;
	@BindView(R.id.cmftopinlist_csp_selector)
	SearchableSpinner cmftopinlist_csp_selector;

	@BindView(R.id.cmftopinlist_type_radaiogrp)
	RadioGroup cmftopinlist_type_radaiogrp;
	@BindView(R.id.cmftopinlist_topin_btn)
	RadioButton cmftopinlist_topin_btn;
	@BindView(R.id.cmftopinlist_transfer_btn)
	RadioButton cmftopinlist_transfer_btn;
	@BindView(R.id.cmftopinlist_frmdate_btn)
	RelativeLayout cmftopinlist_frmdate_btn;
	@BindView(R.id.cmftopinlist_frmdate_value)
	TextView cmftopinlist_frmdate_value;
	@BindView(R.id.cmftopinlist_todate_btn)
	RelativeLayout cmftopinlist_todate_btn;
	@BindView(R.id.cmftopinlist_todate_value)
	TextView cmftopinlist_todate_value;
	@BindView(R.id.cmftopinlist_searchbtn)
	RelativeLayout cmftopinlist_searchbtn;
	/**
	 * UserId 0 means no CSP is chosen, and isValidate refuses to search in that case. FilterType
	 * is 1 for the top-in radio and 2 for the transfer radio, and it starts at 1.
	 */
	private int UserId = 0, FilterType = 1;
	/**
	 * Rows from the last report. Each getList response clears and refills it, then hands it to a
	 * new adapter.
	 */
	private ArrayList<TopinListData> array = new ArrayList<>();
	private TopinListAdapter adapter;
	/**
	 * Date parts behind the labels, with a zero-based month as DatePickerDialog uses. frmDate and
	 * toDate reopen their pickers at these values.
	 */
	private int fromyear, frommonth, fromday;
	private int toyear, tomonth, today;
	@BindView(R.id.cmftopin_swipe_container)
	SwipeRefreshLayout cmftopin_swipe_container;
	@BindView(R.id.cmftopin_process_screen)
	LinearLayout cmftopin_process_screen;
	@BindView(R.id.cmftopin_csflay)
	LinearLayout cmftopin_csflay;
	@BindView(R.id.cmftopin_csplay)
	LinearLayout cmftopin_csplay;

	/**
	 * The new from date is stored first and then checked against the label of the to date. If that
	 * label still reads "To Date", it is accepted outright. Otherwise it is rejected when it is
	 * later than the to date, or when printDifference returns more than 15. For example, a result
	 * of 15 is shown and 16 brings the max-range message. The fields are updated even when the
	 * date is rejected, so the next picker opens on the rejected date.
	 */
	private DatePickerDialog.OnDateSetListener fromdatePickerListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int selectedYear,
							  int selectedMonth, int selectedDay) {
			try {
				fromyear = selectedYear;
				frommonth = selectedMonth;
				fromday = selectedDay;
				if (cmftopinlist_todate_value.getText().toString()
						.equals("To Date")) {
					cmftopinlist_frmdate_value.setText(AppUtilities
							.GetDateFormat(fromday, (frommonth), fromyear));
				} else {
					// Both dates go through the same pattern so they are compared on equal terms.
					// A label that doesn't fit dd/MM/yyyy makes parse throw, and the catch below
					// shows that as an error dialog.
					SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
					Date strFrmDate = sdf.parse(AppUtilities.GetDateFormat(
							fromday, (frommonth), fromyear));
					Date strToDate = sdf.parse(cmftopinlist_todate_value
							.getText().toString());
					// Only a strictly later from date is refused, so the same day on both ends
					// passes on to the range check.
					if ((strFrmDate.after(strToDate) && !strFrmDate
							.equals(strToDate))) {
						AppUtilities.showMessageDialog(getActivity(),
								"Please choose valid Date range!!!");
					} else if (AppUtilities.printDifference(strFrmDate,
							strToDate) <= 15) {
						cmftopinlist_frmdate_value.setText(AppUtilities
								.GetDateFormat(fromday, (frommonth), fromyear));
					} else {
						AppUtilities
								.showMessageDialog(getActivity(),
										"Please choose max 15 day Date range!!!");
					}
				}
			} catch (Exception e) {
				AppUtilities.showErrorDialog(getActivity(), e);
			}
		}

	};
	/**
	 * Mirror of the from listener: the to date is stored first and then checked against the from
	 * label, with "From Date" as the placeholder that skips the checks.
	 */
	private DatePickerDialog.OnDateSetListener todatePickerListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int selectedYear,
							  int selectedMonth, int selectedDay) {
			try {
				toyear = selectedYear;
				tomonth = selectedMonth;
				today = selectedDay;
				if (cmftopinlist_frmdate_value.getText().toString()
						.equals("From Date")) {
					cmftopinlist_todate_value.setText(AppUtilities
							.GetDateFormat(today, (tomonth), toyear));
				} else {
					SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
					Date strFrmDate = sdf
							.parse(cmftopinlist_frmdate_value.getText()
									.toString());
					Date strToDate = sdf.parse(AppUtilities.GetDateFormat(
							today, (tomonth), toyear));
					// A to date earlier than the from date is refused, and equal dates pass to the
					// 15-limit check.
					if ((strFrmDate.after(strToDate) && !strFrmDate
							.equals(strToDate))
							|| strToDate.before(strFrmDate)) {
						AppUtilities.showMessageDialog(getActivity(),
								"Please choose valid Date range!!!");
					} else if (AppUtilities.printDifference(strFrmDate,
							strToDate) <= 15) {
						cmftopinlist_todate_value.setText(AppUtilities
								.GetDateFormat(today, (tomonth), toyear));
					} else {
						AppUtilities
								.showMessageDialog(getActivity(),
										"Please choose max 15 day Date range!!!");
					}
				}
			} catch (Exception e) {
				AppUtilities.showErrorDialog(getActivity(), e);
			}
		}

	};
	/**
	 * Once loaded, both lists hold the "----Select----" placeholder at index 0, so a spinner
	 * position is also the list index the selection listeners read.
	 */
	private ArrayList<SubUserData> cspData = new ArrayList<>();
	private ArrayList<SubUserData> csfData = new ArrayList<>();
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
			Mroot = inflater.inflate(R.layout.fragment_cmftopinlist, null);
			ButterKnife.bind(this, Mroot);
			cmftopin_swipe_container.setOnRefreshListener(this);
			// Must be assigned before bindEvents, because bindEvents sends the CSF request with it
			// straight away.
			apiDataInterface = this;
			bindEvents();
			return Mroot;
	}
	@OnClick(R.id.cmftopinlist_searchbtn)
	void search(){
		isValidate();
	}
	private void bindEvents() {
		cmftopinlist_csp_selector
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
											   View view, int position, long id) {
						// Position 0 is the placeholder and resets UserId to 0, which blocks the
						// search. UserType keeps whatever value it had before.
						if (position != 0) {
							SubUserData obj = cspData.get(position);
							UserId = obj.getUserid();
							UserType = "" + obj.getUsertype();
						} else
							UserId = 0;

					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});
		cmftopinlist_csf_selector
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
											   View view, int position, long id) {
						// A real CSF row fetches the CSP list for that CSF's userid, and the reply
						// fills cspData in getResponse. Choosing the placeholder empties the CSP
						// list and spinner instead.
						if (position != 0) {
							try {
								cmftopin_process_screen.setVisibility(View.VISIBLE);
								api_tag = "getCSP";
								UserAPIMethod.ListUser(0, csfData.get(position).getUserid(), 3, apiDataInterface);
							} catch (Exception e) {
								cmftopin_process_screen.setVisibility(View.GONE);
								AppUtilities.showErrorDialog(getActivity(), e);
							}
						} else {
							UserId = 0;
							cspData.clear();
							// Built from the just-cleared cspData, so the CSP spinner shows no
							// entries until another CSF is chosen.
							ArrayAdapter<String> adapter = new ArrayAdapter<String>(
									getActivity(),
									android.R.layout.simple_spinner_dropdown_item,changeArray(cspData));
							adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
							cmftopinlist_csp_selector.setAdapter(adapter);
							cmftopinlist_csp_selector.setPositiveButton("OK");
							cmftopin_process_screen.setVisibility(View.GONE);
						}

					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
		// Both labels and both sets of fields start at today's date, so a search made straight
		// away covers a single day.
		final Calendar calendar = Calendar.getInstance();
		toyear = calendar.get(Calendar.YEAR);
		tomonth = calendar.get(Calendar.MONTH); // date picker month's index starts with zero.
		today = calendar.get(Calendar.DAY_OF_MONTH);
		fromyear = toyear;
		frommonth = tomonth;
		fromday = today;
		cmftopinlist_frmdate_value.setText(AppUtilities.GetDateFormat(today,
				(tomonth), toyear));
		cmftopinlist_todate_value.setText(AppUtilities.GetDateFormat(today,
				(tomonth), toyear));
		// Keeps FilterType in step with the checked radio. Any other id leaves it unchanged.
		cmftopinlist_type_radaiogrp
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {

						switch (checkedId) {
							case R.id.cmftopinlist_topin_btn:
								FilterType = 1;
								break;
							case R.id.cmftopinlist_transfer_btn:
								FilterType = 2;
								break;
							default:
								break;
						}

					}
				});
		// Without a network only a message is shown, and the CSF spinner stays empty until the
		// fragment is created again.
		try {
			if (!AppUtilities.isNetworkConnected(getActivity())) {
				AppUtilities.showMessageDialog(
						getActivity(),
						getResources().getString(R.string.app_name)
								+ " app needs network connection ! Kindly switch on device network.");
			} else {
				cmftopin_process_screen.setVisibility(View.VISIBLE);
				api_tag = "getCSF";
				UserAPIMethod.ListUser(0, UserData.UserId, 2, apiDataInterface);
			}

		} catch (Exception e) {
			cmftopin_process_screen.setVisibility(View.GONE);
			AppUtilities.showErrorDialog(getActivity(), e);
		}
	}


	/**
	 * Runs its checks in order: network, to-date label, CSF position, then CSP position or UserId.
	 * The first check that fails stops the refresh spinner and shows its message. On success the
	 * label texts are sent as the report dates, already in the dd/MM/yyyy form used by the
	 * pickers.
	 */
	private void isValidate() {
		try {
			if (!AppUtilities.isNetworkConnected(getActivity())) {
				cmftopin_swipe_container.setRefreshing(false);
				AppUtilities.showMessageDialog(
						getActivity(),
						getResources().getString(R.string.app_name)
								+ " app needs network connection ! Kindly switch on device network.");
			} else if (cmftopinlist_todate_value.getText().toString()
					.equals("To Date")) {
				cmftopin_swipe_container.setRefreshing(false);
				AppUtilities.showMessageDialog(getActivity(),
						" Kindly select date range first!!");
			} else if (cmftopinlist_csf_selector.getSelectedItemPosition() == 0 ) {
				cmftopin_swipe_container.setRefreshing(false);
				AppUtilities.showMessageDialog(getActivity(),
						"PLease select CSF .");
			} else if (cmftopinlist_csp_selector.getSelectedItemPosition() == 0 || UserId == 0) {
				cmftopin_swipe_container.setRefreshing(false);
				AppUtilities.showMessageDialog(getActivity(),
						"PLease select CSP .");
			} else {
				cmftopin_process_screen.setVisibility(View.VISIBLE);
				api_tag = "getList";
				MoneyTransferAPIMethod.TopInReport(UserId, UserType, FilterType,
						cmftopinlist_frmdate_value.getText().toString().trim(),
						cmftopinlist_todate_value.getText().toString().trim(), this);
			}
		} catch (Exception e) {
			cmftopin_process_screen.setVisibility(View.GONE);
			AppUtilities.showErrorDialog(getActivity(), e);
		}
	}

	@Override
	public void getResponse(String response) {
		cmftopin_swipe_container.setRefreshing(false);
		if (response.contains("Error: ")) {
			cmftopin_process_screen.setVisibility(View.GONE);
			AppUtilities.showMessageDialog(getActivity(), response);
		} else {
			try {
				JSONArray parent_array = new JSONArray(response);
				if (parent_array.length() != 0) {
					JSONObject main_obj = parent_array.getJSONObject(0);
					// A status of "0" shows the server description. Otherwise csfData is rebuilt
					// with the placeholder first, and the CSF spinner gets a fresh adapter.
					if (api_tag.equals("getCSF")) {
						if (main_obj.get("status").toString().equals("0")) {
							cmftopin_process_screen.setVisibility(View.GONE);
							AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
						} else {
							JSONArray listArray = main_obj.getJSONArray("list");
							csfData.clear();
							csfData.add(new SubUserData(0, 0, "----Select----"));
							for (int i = 0; i < listArray.length(); i++) {
								JSONObject obj = listArray.getJSONObject(i);
								csfData.add(new SubUserData(obj.getInt("userid"), obj.getInt("usertype"),obj.getString("usernamewithcode")));
							}
							ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_dropdown_item,changeArray(csfData));
							adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
							cmftopinlist_csf_selector.setAdapter(adapter);
							cmftopinlist_csf_selector.setPositiveButton("OK");
							cmftopin_process_screen.setVisibility(View.GONE);
						}
					}
					else if (api_tag.equals("getCSP")) {
						if (main_obj.get("status").toString().equals("0")) {
							cspData.clear();
							UserId = 0;
							cmftopin_process_screen.setVisibility(View.GONE);
							AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
						} else {
							JSONArray listArray = main_obj.getJSONArray("list");
							cspData.clear();
							cspData.add(new SubUserData(0, 0, "----Select----"));
							for (int i = 0; i < listArray.length(); i++) {
								JSONObject obj = listArray.getJSONObject(i);
								cspData.add(new SubUserData(obj.getInt("userid"), obj.getInt("usertype"),obj.getString("usernamewithcode")));
							}
						}
						ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_dropdown_item,changeArray(cspData));
						adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						cmftopinlist_csp_selector.setAdapter(adapter);
						cmftopinlist_csp_selector.setPositiveButton("OK");
						cmftopin_process_screen.setVisibility(View.GONE);
					}
					else if (api_tag.equals("getList")) {
						// The report uses capitalised keys ("Status", "Description", "Data"),
						// unlike the lowercase keys of the user lists. JSON lookups are
						// case-sensitive, so swapping them throws a JSONException.
						if (!main_obj.get("Status").toString().equals("S")) {
							array.clear();
							cmftopin_process_screen.setVisibility(View.GONE);
							AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
						} else {
							JSONArray arrUser = main_obj.getJSONArray("Data");
							array.clear();
							for (int i = 0; i < arrUser.length(); i++) {
								JSONObject obj = arrUser.getJSONObject(i);
								// The name column joins username and usercode, for example "abc"
								// and "U12" give "abc [U12]".
								array.add(new TopinListData(obj.getString("username")+" ["+obj.getString("usercode")+"]", obj.getString("topindate"), obj.getString("topinamount"), obj.getString("instrumentref"),obj.getString("beneaccount"),
										obj.getString("remittername"),obj.getString("remarks")));
							}
							cmftopin_process_screen.setVisibility(View.GONE);
						}
						// A new adapter and layout manager are set on every report reply,
						// including failures, so the cleared array empties the list on screen.
						adapter = new TopinListAdapter(array,getActivity());
						LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
						cmftopinlist_recycle.setLayoutManager(verticalLayoutManager);
						cmftopinlist_recycle.setAdapter(adapter);
						// This one-shot pre-draw hook removes itself before running, so the fade
						// plays once for this load. Each visible child fades in over 700 ms, and
						// child i waits i*50 ms. For example, the fourth child (i=3) starts at 150
						// ms and finishes at 850 ms.
						cmftopinlist_recycle.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
							@Override
							public boolean onPreDraw() {
								cmftopinlist_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
								for (int i = 0; i < cmftopinlist_recycle.getChildCount(); i++) {
									View v = cmftopinlist_recycle.getChildAt(i);
									v.setAlpha(0.0f);
									v.animate().alpha(1.0f)
											.setDuration(700)
											.setStartDelay(i * 50)
											.start();
								}
								return true;
							}
						});
					}
				}
			} catch (JSONException e) {
				cmftopin_process_screen.setVisibility(View.GONE);
				AppUtilities.showErrorDialog(getActivity(), e);
			} catch (Exception e) {
				cmftopin_process_screen.setVisibility(View.GONE);
				AppUtilities.showErrorDialog(getActivity(), e);
			}
		}
	}
	/**
	 * Keeps the labels in list order so a spinner position maps straight back to a SubUserData
	 * index.
	 */
	private String[] changeArray(ArrayList<SubUserData> array){
		String[] string_array = new String[array.size()];
		for (int i=0;i<array.size();i++){
			string_array[i] = array.get(i).getUsernamewithcode();
		}
		return string_array;
	}
	/**
	 * A swipe runs the same validation and request as the search button, and every failing check
	 * clears the spinner.
	 */
	@Override
	public void onRefresh() {
		isValidate();
	}
	/**
	 * Opens the picker at the last stored from date.
	 */
	@OnClick(R.id.cmftopinlist_frmdate_btn)
	void frmDate() {
		new DatePickerDialog(getActivity(), fromdatePickerListener, fromyear,
				frommonth, fromday).show();
	}
	/**
	 * Opens the picker at the last stored to date.
	 */
	@OnClick(R.id.cmftopinlist_todate_btn)
	void toDate() {
		new DatePickerDialog(getActivity(), todatePickerListener, toyear,
				tomonth, today).show();
	}
}
