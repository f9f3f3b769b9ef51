/*
 * Lets the user pick a CASH or SALE transaction, enter an amount and check it before moving on to
 * PayswiffPosActivity. The incoming "selec" extra sets the switch's starting side. The switch
 * listener records txnType and swaps which charge layout is visible. The button handler applies
 * the rules for that type, then starts the next screen with "TxnType" and the amount text as
 * extras. It finishes this activity, so going back skips it.
 */
package com.nordalio.xpresso;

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

import com.nordalio.xpresso.applibrary.AppUtilities;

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
     * Starts as CASH; the switch listener overwrites it on every change.
     */
    private String txnType="CASH";
    private Double payAmount=0.0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salecash_selection);
        // Binding must follow setContentView, because the views are looked up in the layout set
        // there.
        ButterKnife.bind(this);


        posctg_selection_switch.setOnSelectedChangeListener(new StickySwitch.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(@NotNull StickySwitch.Direction direction, @NotNull String text) {
                // The switch reports its label text, and any label other than CASH is treated as
                // SALE.
                if (text.equals("CASH")) {
                    txnType = "CASH";
                    changeSelection();
                }
                else {
                    txnType = "SALE";
                    changeSelection();
                }
            }
        });

        String selection_type=getIntent().getStringExtra("selec");
        // Any other value starts on the left side, and changeSelection is called here to show the
        // CASH layout and clear the input.
        if(selection_type.equals("SALE"))
        {
            posctg_selection_switch.setDirection(StickySwitch.Direction.RIGHT);
        }else{
            posctg_selection_switch.setDirection(StickySwitch.Direction.LEFT);
            changeSelection();
        }

    }


    /**
     * Shows only the layout for the current txnType and empties the amount, so a value typed under
     * one type is never checked against the other type's rules.
     */
    private void  changeSelection(){

        if(txnType.equals("CASH")){
            Mpos_salechargelay.setVisibility(View.GONE);
            Mpos_cashchargelay.setVisibility(View.VISIBLE);
        }else{
            Mpos_cashchargelay.setVisibility(View.GONE);
            Mpos_salechargelay.setVisibility(View.VISIBLE);
        }
        posctg_selection_amount_input.setText("");
        payAmount=0.0;
    }

    /**
     * Non-numeric text such as "abc" yields 0, which both branches below reject.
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

       if(txnType.equals("CASH"))
       {
           if(posctg_selection_amount_input.getText().toString().equals("")){
               AppUtilities.showMessageDialog(PayswiffPosCTGSelectionActivity.this,"Please enter amount first !");
           }else{
               double amountcheck= parseAmount(posctg_selection_amount_input.getText().toString());
               // CASH needs a whole hundred from 300 to 2000: 1500 passes, while 250, 2050 and 350
               // (350 % 100 = 50) all get the same message.
               if(amountcheck>=300 && amountcheck<=2000 && ((amountcheck % 100) == 0)){
                   Intent i=new Intent(PayswiffPosCTGSelectionActivity.this,PayswiffPosActivity.class);
                   i.putExtra("TxnType",txnType);
                   // The typed text is passed on rather than the parsed value.
                   i.putExtra("amount",posctg_selection_amount_input.getText().toString());
                   startActivity(i);
                   finish();
               }else{
                   AppUtilities.showMessageDialog(PayswiffPosCTGSelectionActivity.this,"Minimum Value is Rs.300 and Maximum value is Rs.2000.\nIt should be multiple of 100");
               }
           }

       }else{
               if(posctg_selection_amount_input.getText().toString().equals(""))
               {
                   AppUtilities.showMessageDialog(PayswiffPosCTGSelectionActivity.this,"Please enter amount first !");
               }else if(parseAmount(posctg_selection_amount_input.getText().toString())==0 || parseAmount(posctg_selection_amount_input.getText().toString())<5)
               {
                   AppUtilities.showMessageDialog(PayswiffPosCTGSelectionActivity.this,"Amount is not valid !");
               }
               else{
                   Intent i=new Intent(PayswiffPosCTGSelectionActivity.this,PayswiffPosActivity.class);
                   i.putExtra("TxnType",txnType);
                   i.putExtra("amount",posctg_selection_amount_input.getText().toString());
                   startActivity(i);
                   finish();
               }
       }
    }

}
