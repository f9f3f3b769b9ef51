/*
 * Lets the user pick a cash or sale transaction with a two-sided switch and enter an amount, then
 * opens PayswiffPosActivity with the type and amount as extras. The switch listener sets txnType
 * and calls changeSelection, which shows the matching charge layout and clears the amount.
 * selecProceed checks the amount against a rule chosen by txnType, then hands off and closes this
 * screen.
 */
package com.ns.aeps;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ns.aeps.applibrary.AppUtilities;

import io.ghyeok.stickyswitch.widget.StickySwitch;

import org.jetbrains.annotations.NotNull;

public class PayswiffPosCTGSelectionActivity extends AppCompatActivity {

    @BindView(R.id.posctg_selection_switch)
    StickySwitch posctg_selection_switch;
    @BindView(R.id.posctg_selection_amount_input)
    EditText posctg_selection_amount_input;
    @BindView(R.id.posctg_selection_action_btn)
    Button posctg_selection_action_btn;

    @BindView(R.id.Mpos_cashchargelay)
    LinearLayout Mpos_cashchargelay;
    @BindView(R.id.Mpos_salechargelay)
    LinearLayout Mpos_salechargelay;

    /**
     * Read by changeSelection and selecProceed to choose the layout and the amount rule; starts as
     * cash.
     */
    private String txnType="CASH";
    private Double payAmount=0.0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salecash_selection);
        ButterKnife.bind(this);

        posctg_selection_switch.setOnSelectedChangeListener(new StickySwitch.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(@NotNull StickySwitch.Direction direction, @NotNull String text) {
                // Any label other than CASH is treated as a sale.
                if (text.equals("CASH")){
                    txnType="CASH";
                    changeSelection();
                }else {
                    txnType="SALE";
                    changeSelection();
                }
            }
        });

        // The incoming "selec" extra chooses the starting side of the switch. Only the non-sale
        // branch calls changeSelection here, and it shows the cash layout because txnType starts
        // as cash.
        if (getIntent().getStringExtra("selec").equals("SALE")){
            posctg_selection_switch.setDirection(StickySwitch.Direction.RIGHT);
        }else{
            posctg_selection_switch.setDirection(StickySwitch.Direction.LEFT);
            changeSelection();
        }
    }

    private void changeSelection(){

        if (txnType.equals("CASH")){
            Mpos_salechargelay.setVisibility(View.GONE);
            Mpos_cashchargelay.setVisibility(View.VISIBLE);
        }else {
            Mpos_cashchargelay.setVisibility(View.GONE);
            Mpos_salechargelay.setVisibility(View.VISIBLE);
        }
        // Clearing the amount stops a value typed under one transaction type from being submitted
        // under the other type's rules.
        posctg_selection_amount_input.setText("");
        payAmount=0.0;
    }

    /**
     * Text that is not a number, such as "abc" or "12a", gives 0, so callers treat bad input like
     * a zero amount.
     */
    private double parseAmount(String text){
        try {
            return Double.valueOf(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @OnClick(R.id.posctg_selection_action_btn)
    void selecProceed(){
        if (txnType.equals("CASH")){
            if (posctg_selection_amount_input.getText().toString().equals("")){
                AppUtilities.showMessageDialog(PayswiffPosCTGSelectionActivity.this, "Please enter amount first !");
            }else {
                double amountcheck = parseAmount(posctg_selection_amount_input.getText().toString());
                // Cash needs 300 to 2000 inclusive in steps of 100: 1500 passes, while 1550
                // (remainder 50) and 2100 fail.
                if (amountcheck>=300 && amountcheck<=2000 && (amountcheck%100)==0) {
                    Intent i = new Intent(PayswiffPosCTGSelectionActivity.this, PayswiffPosActivity.class);
                    i.putExtra("TxnType", txnType);
                    // The raw text is passed on, not the parsed number, so "500.0" passes the
                    // check and is sent as "500.0".
                    i.putExtra("amount",posctg_selection_amount_input.getText().toString());
                    startActivity(i);
                    // Finishing removes this screen, so going back from the next screen does not
                    // return here.
                    finish();
                }else {
                    AppUtilities.showMessageDialog(PayswiffPosCTGSelectionActivity.this, "Minimum Value is Rs.300 and Maximum value is Rs.2000.\nIt should be multiple of 100");
                }
            }
        }else {
            if (posctg_selection_amount_input.getText().toString().equals("")){
                AppUtilities.showMessageDialog(PayswiffPosCTGSelectionActivity.this, "Please enter amount first !");
            }else {
                // A sale only needs at least 5 and has no upper limit: 4.99 and non-numeric text
                // are rejected, while 5 passes.
                if (parseAmount(posctg_selection_amount_input.getText().toString()) == 0 || (parseAmount(posctg_selection_amount_input.getText().toString()) < 5)) {
                    AppUtilities.showMessageDialog(PayswiffPosCTGSelectionActivity.this, "Amount is not valid !");
                } else {
                    Intent i = new Intent(PayswiffPosCTGSelectionActivity.this, PayswiffPosActivity.class);
                    i.putExtra("TxnType", txnType);
                    i.putExtra("amount",posctg_selection_amount_input.getText().toString());
                    startActivity(i);
                    finish();
                }
            }
        }
    }
}
