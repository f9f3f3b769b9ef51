// Stand-in for the card reader SDK (not served by any registry): the card data a transaction gathers
// for the payment host, filled by ResponseManager from the reader's answers.
package com.raltevan.sdk.miura.request;

import com.raltevan.sdk.miura.emv.tlv.ISOUtil;

import java.io.Serializable;

/**
 * Holds the card data of one transaction in plain mutable fields, each setter storing its
 * argument, including the iccData array reference, with no copy or check and each getter returning
 * it as stored. toString joins 16 of the 23 fields, with iccData as upper-case hex or null;
 * cardHolderName, AIDName, maskedTrack, pinKsn, terminalId, cardRemovedFromSlotFlag and
 * terminalDeclined are left out.
 */
public class HostRequest implements Serializable {
    private String AID;
    private String AIDName;
    private String amount;
    private String cardHolderName;
    private String cashbackAmount;
    private String isFallbackTransaction;
    private String ksn;
    private String maskedTrack;
    private String pinData;
    private String pinKsn;
    private String TC;
    private String TSI;
    private String TVR;
    private String terminalId;
    private String tipAmount;
    private String track2;
    private boolean cardRemovedFromSlotFlag;
    private boolean EMVTransaction;
    private boolean pinVerifiedFlag;
    private boolean swipeTransaction;
    private boolean terminalDeclined;
    private boolean transactionApproved;
    private byte[] iccData;

    public String getAID() {
        return AID;
    }

    public void setAID(String AID) {
        this.AID = AID;
    }

    public String getAIDName() {
        return AIDName;
    }

    public void setAIDName(String AIDName) {
        this.AIDName = AIDName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    public String getCashbackAmount() {
        return cashbackAmount;
    }

    public void setCashbackAmount(String cashbackAmount) {
        this.cashbackAmount = cashbackAmount;
    }

    public String getIsFallbackTransaction() {
        return isFallbackTransaction;
    }

    public void setIsFallbackTransaction(String isFallbackTransaction) {
        this.isFallbackTransaction = isFallbackTransaction;
    }

    public String getKsn() {
        return ksn;
    }

    public void setKsn(String ksn) {
        this.ksn = ksn;
    }

    public String getMaskedTrack() {
        return maskedTrack;
    }

    public void setMaskedTrack(String maskedTrack) {
        this.maskedTrack = maskedTrack;
    }

    public String getPinData() {
        return pinData;
    }

    public void setPinData(String pinData) {
        this.pinData = pinData;
    }

    public String getPinKsn() {
        return pinKsn;
    }

    public void setPinKsn(String pinKsn) {
        this.pinKsn = pinKsn;
    }

    public String getTC() {
        return TC;
    }

    public void setTC(String TC) {
        this.TC = TC;
    }

    public String getTSI() {
        return TSI;
    }

    public void setTSI(String TSI) {
        this.TSI = TSI;
    }

    public String getTVR() {
        return TVR;
    }

    public void setTVR(String TVR) {
        this.TVR = TVR;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public String getTipAmount() {
        return tipAmount;
    }

    public void setTipAmount(String tipAmount) {
        this.tipAmount = tipAmount;
    }

    public String getTrack2() {
        return track2;
    }

    public void setTrack2(String track2) {
        this.track2 = track2;
    }

    public boolean isCardRemovedFromSlotFlag() {
        return cardRemovedFromSlotFlag;
    }

    public void setCardRemovedFromSlotFlag(boolean cardRemovedFromSlotFlag) {
        this.cardRemovedFromSlotFlag = cardRemovedFromSlotFlag;
    }

    public boolean isEMVTransaction() {
        return EMVTransaction;
    }

    public void setEMVTransaction(boolean EMVTransaction) {
        this.EMVTransaction = EMVTransaction;
    }

    public boolean isPinVerifiedFlag() {
        return pinVerifiedFlag;
    }

    public void setPinVerifiedFlag(boolean pinVerifiedFlag) {
        this.pinVerifiedFlag = pinVerifiedFlag;
    }

    public boolean isSwipeTransaction() {
        return swipeTransaction;
    }

    public void setSwipeTransaction(boolean swipeTransaction) {
        this.swipeTransaction = swipeTransaction;
    }

    public boolean isTerminalDeclined() {
        return terminalDeclined;
    }

    public void setTerminalDeclined(boolean terminalDeclined) {
        this.terminalDeclined = terminalDeclined;
    }

    public boolean isTransactionApproved() {
        return transactionApproved;
    }

    public void setTransactionApproved(boolean transactionApproved) {
        this.transactionApproved = transactionApproved;
    }

    public byte[] getIccData() {
        return iccData;
    }

    public void setIccData(byte[] iccData) {
        this.iccData = iccData;
    }

    @Override
    public String toString() {
        return "HostRequest[approved=" + transactionApproved + ", emv=" + EMVTransaction + ", swipe=" + swipeTransaction
                + ", fallback=" + isFallbackTransaction + ", pinVerified=" + pinVerifiedFlag + ", amount=" + amount
                + ", cashback=" + cashbackAmount + ", tip=" + tipAmount + ", track2=" + track2 + ", ksn=" + ksn
                + ", pinData=" + pinData + ", TVR=" + TVR + ", TSI=" + TSI + ", AID=" + AID + ", TC=" + TC
                + ", iccData=" + (iccData == null ? null : ISOUtil.hexString(iccData)) + "]";
    }
}
