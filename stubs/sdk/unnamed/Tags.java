// Stand-in for the card reader SDK (not served by any registry): the TLV tags the reader speaks. EMV
// data objects keep their standard EMV tags; the reader's own templates (E0..EF) and data objects
// (DF01..DF17) are numbered here.
package unnamed;

import com.raltevan.sdk.miura.emv.tlv.TlvTag;

public class Tags {
    // EMV data objects
    public static final TlvTag AID = new TlvTag("4F");
    public static final TlvTag AID_NAME = new TlvTag("50");
    public static final TlvTag TRACK2 = new TlvTag("57");
    public static final TlvTag APPLICATION_INTERCHANGE_PROFILE = new TlvTag("82");
    public static final TlvTag AUTH_RESPONSE_CODE = new TlvTag("8A");
    public static final TlvTag TVR = new TlvTag("95");
    public static final TlvTag DATE = new TlvTag("9A");
    public static final TlvTag TSI = new TlvTag("9B");
    public static final TlvTag TRANSACTION_TYPE = new TlvTag("9C");
    public static final TlvTag CARDHOLDER_NAME = new TlvTag("5F20");
    public static final TlvTag ISSUER_CC = new TlvTag("5F28");
    public static final TlvTag CURRENCY = new TlvTag("5F2A");
    public static final TlvTag PAN_SEQUENCE_NUMBER = new TlvTag("5F34");
    public static final TlvTag AMOUNT = new TlvTag("9F02");
    public static final TlvTag CASHBACK_AMOUNT = new TlvTag("9F03");
    public static final TlvTag APP_USAGE_CONTROL = new TlvTag("9F07");
    public static final TlvTag ISSUER_APPLICATION_DATA = new TlvTag("9F10");
    public static final TlvTag TERMINAL_CC = new TlvTag("9F1A");
    public static final TlvTag TERMINAL_ID = new TlvTag("9F1C");
    public static final TlvTag TIME = new TlvTag("9F21");
    public static final TlvTag TC = new TlvTag("9F26");
    public static final TlvTag CRYPTOGRAM_INFORMATION_DATA = new TlvTag("9F27");
    public static final TlvTag TERMINAL_CAPABILITIES = new TlvTag("9F33");
    public static final TlvTag CVM_RESULTS = new TlvTag("9F34");
    public static final TlvTag APPLICATION_TRANSACTION_COUNTER = new TlvTag("9F36");
    public static final TlvTag UNPREDICTABLE_NUMBER = new TlvTag("9F37");
    public static final TlvTag TRANSACTION_SEQUENCE_COUNTER = new TlvTag("9F41");

    // Reader templates: commands carry REQUEST, plain answers RESPONSE
    public static final TlvTag REQUEST = new TlvTag("E0");
    public static final TlvTag RESPONSE = new TlvTag("E1");
    public static final TlvTag ONLINE_REQUEST = new TlvTag("E2");
    public static final TlvTag APPROVED_RESULT = new TlvTag("E3");
    public static final TlvTag DECLINED_RESULT = new TlvTag("E4");
    public static final TlvTag CASHBACK_RESULT = new TlvTag("E5");
    public static final TlvTag PIN_ENTRY_RESULT = new TlvTag("E6");
    public static final TlvTag FILE_GROUP = new TlvTag("EC");
    public static final TlvTag DEVICE_GROUP = new TlvTag("ED");
    public static final TlvTag APP_GROUP = new TlvTag("EF");

    // Reader data objects
    public static final TlvTag CARD_STATUS = new TlvTag("DF01");
    public static final TlvTag USER_CANCEL = new TlvTag("DF02");
    public static final TlvTag MASKED_TRACK2 = new TlvTag("DF03");
    public static final TlvTag MASKED_TRACK = new TlvTag("DF04");
    public static final TlvTag KSN = new TlvTag("DF05");
    public static final TlvTag PIN_DATA = new TlvTag("DF06");
    public static final TlvTag PIN_KSN = new TlvTag("DF07");
    public static final TlvTag PIN_ENTRY_STATUS = new TlvTag("DF08");
    public static final TlvTag BATTERY_PERCENTAGE = new TlvTag("DF09");
    public static final TlvTag P2PE_STATUS = new TlvTag("DF0A");
    public static final TlvTag NAME = new TlvTag("DF0B");
    public static final TlvTag VERSION = new TlvTag("DF0C");
    public static final TlvTag FILE_LENGTH = new TlvTag("DF0D");
    public static final TlvTag FILE_OFFSET = new TlvTag("DF0E");
    public static final TlvTag FILE_CHUNK_SIZE = new TlvTag("DF0F");
    public static final TlvTag FILE_BLOCK = new TlvTag("DF10");
    public static final TlvTag FILE_MD5 = new TlvTag("DF11");
    public static final TlvTag CASHBACK_MARKER = new TlvTag("DF12");
    public static final TlvTag PROCESS_TYPE = new TlvTag("DF13");
    public static final TlvTag ONLINE_FLAG = new TlvTag("DF14");
    public static final TlvTag TIP_TAG = new TlvTag("DF15");
    public static final TlvTag TIP_MODE = new TlvTag("DF16");
    public static final TlvTag TIP_AMOUNT = new TlvTag("DF17");
}
