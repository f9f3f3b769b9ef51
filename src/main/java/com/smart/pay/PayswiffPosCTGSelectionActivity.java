/*
 * Screen where the user picks a cash or a sale transaction and enters an amount before moving on
 * to PayswiffPosActivity. The chosen type lives in txnType. It is set first from the "selec"
 * intent extra and later by the sticky switch, and changeSelection shows the matching charges
 * layout and clears the amount. When the action button is pressed, the amount is checked against
 * the rule for the current type. If it is valid, the type and the raw entered text are passed on
 * and this screen finishes.
 */
package com.smart.pay;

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

import com.smart.pay.applibrary.AppUtilities;

import io.ghyeok.stickyswitch.widget.StickySwitch;

import org.jetbrains.annotations.NotNull;

public class PayswiffPosCTGSelectionActivity extends AppCompatActivity {
    @BindView(R.id.posctg_selection_switch)
    StickySwitch posctg_selection_switch;

    @BindView(R.id.posctg_selection_amount_input)
    EditText posctg_selection_amount_input;

    @BindView(R.id.posctg_selection_action_btn)
    Button posctg_selection_action_btn;

    //Cash Charges
    @BindView(R.id.Mpos_cashchargelay)
    LinearLayout Mpos_cashchargelay;

    @BindView(R.id.Mpos_salechargelay)
    LinearLayout Mpos_salechargelay;




    /**
     * Only "CASH" and "SALE" are ever assigned, and every check treats any value other than "CASH"
     * as sale.
     */
    private String txnType ="CASH";
    private Double payAmount = 0.0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_salecash_selection);
        // Binding must follow setContentView because the views are looked up in the content just
        // set, and the bound fields stay null until this call.
        ButterKnife.bind(this);

        posctg_selection_switch.setOnSelectedChangeListener(new StickySwitch.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(@NotNull StickySwitch.Direction direction, @NotNull String text) {
                // The switch reports its side by label text, so only the exact text CASH selects
                // cash and any other label selects sale.
                if(text.equals("CASH")){
                    txnType = "CASH";
                    changeSelection();
                }else {
                    txnType = "SALE";
                    changeSelection();
                }
            }
        });

        // The "selec" extra must be present because equals is called on it directly. SALE moves
        // the switch right. Any other value moves it left and applies the cash layout at once,
        // since txnType already defaults to CASH.
        if(getIntent().getStringExtra("selec").equals("SALE")){
            posctg_selection_switch.setDirection(StickySwitch.Direction.RIGHT);

        }else {
            posctg_selection_switch.setDirection(StickySwitch.Direction.LEFT);
            changeSelection();
        }
    }


    private void changeSelection(){

        if(txnType.equals("CASH")){
            Mpos_salechargelay.setVisibility(View.GONE);
            Mpos_cashchargelay.setVisibility(View.VISIBLE);
        }else {
            Mpos_cashchargelay.setVisibility(View.GONE);
            Mpos_salechargelay.setVisibility(View.VISIBLE);
        }
        // Switching type wipes the entered amount, so a value checked under one rule is not
        // carried over into the other.
        posctg_selection_amount_input.setText("");
        payAmount = 0.0;

    }

    /**
     * Returns 0 for text that is not a number, for example "12a", and both validation paths reject
     * 0.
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

        if(txnType.equals("CASH")){
            if(posctg_selection_amount_input.getText().toString().equals("")){
                AppUtilities.showMessageDialog(this, "Please enter amount first !");
            }else{

                double amountcheck = parseAmount(posctg_selection_amount_input.getText().toString());

                // Cash amounts must lie between 300 and 2000 inclusive and be whole hundreds. For
                // example, 500 passes, 450 fails because 450 % 100 is 50, and 2100 fails the upper
                // bound.
                if((amountcheck<300.0 || amountcheck>2000.0) || (amountcheck%100 != 0)) {
                    AppUtilities.showMessageDialog(this, "Minimum Value is Rs.300 and Maximum value is Rs.2000.\nIt should be multiple of 100");
                }else{
                    Intent i = new Intent(this, PayswiffPosActivity.class);
                    i.putExtra("TxnType", txnType);
                    // The text as typed, such as "500", is forwarded rather than the parsed
                    // double.
                    i.putExtra("amount", posctg_selection_amount_input.getText().toString());
                    startActivity(i);
                    // finish removes this screen from the back stack, so going back from the next
                    // screen does not return here.
                    finish();
                }

            }

        }else{
            if(posctg_selection_amount_input.getText().toString().equals("")){
                AppUtilities.showMessageDialog(this, "Please enter amount first !");
            }else{
                // Sale amounts pass when the parsed value is nonzero and at least 5. For example,
                // 5 and 12.5 pass while 4.99 fails.
                if(parseAmount(posctg_selection_amount_input.getText().toString()) !=0 && !( parseAmount(posctg_selection_amount_input.getText().toString())<5)) {

                    Intent i = new Intent(this, PayswiffPosActivity.class);
                    i.putExtra("TxnType", txnType);
                    i.putExtra("amount", posctg_selection_amount_input.getText().toString());
                    startActivity(i);
                    finish();
                }else{
                    AppUtilities.showMessageDialog(this, "Amount is not valid !");
                }

            }

        }
    }


}
