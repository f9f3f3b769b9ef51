// Stand-in for the card reader SDK (not served by any registry): takes the card holder's choice
// when the card offers several EMV applications (the list arrives as Handler message 2048).
package com.raltevan.sdk.payment;

public class ReaderListener {
    private int selectedApplication = -1;

    public synchronized void executeSelectedEMVApplication(int index) {
        selectedApplication = index;
        notifyAll();
    }

    public synchronized int getSelectedApplication() {
        return selectedApplication;
    }
}
