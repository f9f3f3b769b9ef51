// Stand-in for the card reader SDK (not served by any registry): the interface the transaction
// screen implements; the app uses none of its constants.
package com.raltevan.sdk.interfaces;

public interface PaymentTransactionConstants {
}
