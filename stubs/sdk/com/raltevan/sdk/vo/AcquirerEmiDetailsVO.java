// Stand-in for the card reader SDK (not served by any registry): the EMI plan a customer chose,
// passed through to the SDK.
package com.raltevan.sdk.vo;

import java.io.Serializable;

public class AcquirerEmiDetailsVO implements Serializable {
}
