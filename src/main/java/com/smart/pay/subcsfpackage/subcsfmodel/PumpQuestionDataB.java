/*
 * Fills the app-wide AppGlobal.auditQuestionArrayList with a fixed checklist of 101 audit
 * questions whenever an instance is constructed. The constructor empties that shared list. Then,
 * for each question, it builds a list of OptionData entries and appends an AuditQuestion holding
 * an id, a group string such as "OPERATOR", the question text, a type code and that option list.
 * List order, not the id, decides each question's position, because ids 85 to 101 are placed among
 * ids 1 to 84. Any code that reads the global list sees the set built by the most recent
 * construction.
 */
package com.smart.pay.subcsfpackage.subcsfmodel;

import com.smart.pay.applibrary.AppGlobal;

import java.util.ArrayList;

/**
 * The class has no fields or methods of its own. Constructing it is done only for its effect on
 * the static list in AppGlobal, so the instance itself can be discarded as soon as it is created.
 */
public class PumpQuestionDataB {
    /**
     * The constructor runs as one linear sequence whose result depends on no input. Every call
     * produces questions with the same ids, texts, type codes and options in the same order, so
     * constructing twice leaves the global list holding the same values as constructing once.
     */
    public PumpQuestionDataB() {

        if (AppGlobal.auditQuestionArrayList.size() != 0) {
            for (int i = AppGlobal.auditQuestionArrayList.size(); i < 0; i--) {
                AppGlobal.auditQuestionArrayList.remove(i);
            }
        }
        // Emptying the list here is what makes repeated construction give the same result. Without
        // it, each new instance would append another full set, leaving duplicates such as two
        // entries with id 1, and the index positions worked out below would no longer hold.
        AppGlobal.auditQuestionArrayList.clear();

        // Each OptionData gets six strings, and in this file only the first, second and fourth
        // ever vary. The first is the answer text, the second is a short code ("R", "U", "Q" or
        // empty) and the fourth is a prompt string that goes with that code. The third, fifth and
        // sixth are always empty.
        ArrayList<OptionData> ques_option_1 = new ArrayList<>();
        // Every option in this file that carries "R" has a non-empty fourth string. It is usually
        // "Remarks", but also "MM-YYYY", "Challenges" or a new mobile/email prompt. Options with
        // an empty code always have an empty fourth string as well.
        ques_option_1.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        ques_option_1.add(new OptionData("No", "R", "", "Remarks", "", ""));
        ques_option_1.add(new OptionData("Not Always", "R", "", "Remarks", "", ""));
        // Inserting at index 0 gives the same result as a plain append, because the list was just
        // cleared and is empty. Id 1 ends up at index 0 and the next add puts id 2 at index 1. If
        // the clear above were moved after this call, id 1 would instead be pushed in front of any
        // entries left over.
        AppGlobal.auditQuestionArrayList.add(0, new AuditQuestion(1, "WORKING SCHEDULE", "Working Days : seven days of week", "S", "", "", "", false, false, ques_option_1));

        ArrayList<OptionData> ques_option_2 = new ArrayList<>();
        ques_option_2.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        ques_option_2.add(new OptionData("No", "R", "", "Remarks", "", ""));
        ques_option_2.add(new OptionData("Not Always", "R", "", "Remarks", "", ""));
        // Every AuditQuestion here gets the same four empty strings and two false values after the
        // type code. Only the id, group string, question text, type code and option list change
        // from one question to the next.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(2, "WORKING SCHEDULE", "Working Hours : 8 AM to 8 PM", "S", "", "", "", false, false, ques_option_2));

        ArrayList<OptionData> ques_option_3 = new ArrayList<>();
        // The "U" code appears on only three answers, the "Yes" of ids 3, 91 and 94. Each time it
        // is paired with an upload prompt in the fourth string rather than "Remarks".
        ques_option_3.add(new OptionData("Yes", "U", "", "Upload Letter Photo", "", ""));
        ques_option_3.add(new OptionData("No", "R", "", "Remarks", "", ""));
        ques_option_3.add(new OptionData("NA", "R", "", "Remarks", "", ""));
        // Id 3 is the first question whose answers use two different codes: "Yes" carries "U",
        // while "No" and "NA" carry "R".
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(3, "WORKING SCHEDULE", "For recent  Leaves, was Link Branch informed in writing", "S", "", "", "", false, false, ques_option_3));

        ArrayList<OptionData> ques_option_4 = new ArrayList<>();
        ques_option_4.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        // A "Q" code comes with an empty fourth string, unlike "R" and "U". It appears only on the
        // "No" answers of ids 4, 87 and 92. Each of those is followed directly by questions whose
        // type codes contain "Q"; after id 4 these are ids 5 to 9, then 85, then 10.
        ques_option_4.add(new OptionData("No", "Q", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(4, "OPERATOR", "Is  Licenced Kiosk Operator running centre", "S", "", "", "", false, false, ques_option_4));

        ArrayList<OptionData> ques_option_5 = new ArrayList<>();
        // These three options carry no code and no prompt, so each one is only an answer text.
        // What sets id 5 apart from the plain "S" questions is its type code, not its options.
        ques_option_5.add(new OptionData("SubKO- Employee", "", "", "", "", ""));
        ques_option_5.add(new OptionData("SubKO - Sub Contracted", "", "", "", "", ""));
        ques_option_5.add(new OptionData("Sub KO - Relative", "", "", "", "", ""));
        // Type codes in this file are a base letter ("S", "T" or "M"), sometimes followed by a
        // slash and a suffix built from "P", "N" and "Q"; here the suffix is "NQ". The strings are
        // passed on as they stand, so an equality check has to use the full text, not just the
        // first letter.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(5, "OPERATOR", "If No- Who is operating", "S/NQ", "", "", "", false, false, ques_option_5));

        // Shared empty option list for the free-text Sub KO questions
        ArrayList<OptionData> ques_option_6 = new ArrayList<>();
        // Ids 6, 7, 8, 9 and 85 all receive this one list object instead of a fresh one each. It
        // is never filled here, so all five start with no options. If AuditQuestion keeps the
        // reference it is given, anything later added through one of these questions' option lists
        // would show up in all five.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(6, "OPERATOR", "Name of Sub KO", "T/PNQ", "", "", "", false, false, ques_option_6));

        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(7, "OPERATOR", "Mobile number of Sub KO", "T/PQ", "", "", "", false, false, ques_option_6));

        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(8, "OPERATOR", "Email id of Sub KO", "T/PQ", "", "", "", false, false, ques_option_6));

        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(9, "OPERATOR", "Highest Education of Sub KO", "T/PQ", "", "", "", false, false, ques_option_6));

        // Id 85 is appended right after id 9, so it sits at index 9 and id 10 lands at index 10.
        // From here on index and id no longer line up: a lookup using id minus one for id 10 would
        // reach index 9 and get id 85.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(85, "OPERATOR", "Aadhaar No. of sub ko", "T/PQ", "", "", "", false, false, ques_option_6));

        ArrayList<OptionData> ques_option_10 = new ArrayList<>();
        ques_option_10.add(new OptionData("Correct", "", "", "", "", ""));
        ques_option_10.add(new OptionData("To Update", "R", "", "New Mobile Number / Email Id", "", ""));
        // Only the second answer, "To Update", carries "R", and its prompt asks for a new mobile
        // number or email id instead of "Remarks". "Correct" has no code.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(10, "OPERATOR", "Check & Update KO -  Mobile/ Email id  KO", "S/PQ", "", "", "", false, false, ques_option_10));

        ArrayList<OptionData> ques_option_11 = new ArrayList<>();
        ques_option_11.add(new OptionData("Yes", "", "", "", "", ""));
        ques_option_11.add(new OptionData("No", "R", "", "Remarks", "", ""));
        // Ids 11 to 15 share one shape: "Yes" with no code, and "No" with "R" and "Remarks". Each
        // still gets its own freshly built list, so the five lists are separate objects even
        // though their contents are equal.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(11, "OPERATOR", "Is CSP part of Company's Whatsapp group", "S", "", "", "", false, false, ques_option_11));

        ArrayList<OptionData> ques_option_12 = new ArrayList<>();
        ques_option_12.add(new OptionData("Yes", "", "", "", "", ""));
        ques_option_12.add(new OptionData("No", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(12, "OPERATOR", "Does CSP Receives Company's Mails", "S", "", "", "", false, false, ques_option_12));

        ArrayList<OptionData> ques_option_13 = new ArrayList<>();
        ques_option_13.add(new OptionData("Yes", "", "", "", "", ""));
        ques_option_13.add(new OptionData("No", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(13, "OPERATOR", "Does CSP Receives Company's SMS", "S", "", "", "", false, false, ques_option_13));

        ArrayList<OptionData> ques_option_14 = new ArrayList<>();
        ques_option_14.add(new OptionData("Yes", "", "", "", "", ""));
        ques_option_14.add(new OptionData("No", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(14, "OPERATOR", "Is CSP aware of Bank's Support Contacts/ Tools", "S", "", "", "", false, false, ques_option_14));

        ArrayList<OptionData> ques_option_15 = new ArrayList<>();
        ques_option_15.add(new OptionData("Yes", "", "", "", "", ""));
        ques_option_15.add(new OptionData("No", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(15, "OPERATOR", "Can CSP self install - Windows/ Kiosk Setting/  RD/ Pinpad", "S", "", "", "", false, false, ques_option_15));

        ArrayList<OptionData> ques_option_16 = new ArrayList<>();
        // Id 16 reverses the usual pairing: here "Yes" carries "R" and "Remarks", while "No" has
        // no code.
        ques_option_16.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        ques_option_16.add(new OptionData("No", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(16, "OPERATOR", "Does CSP run any other RD/ FID based service on Kiosk", "S", "", "", "", false, false, ques_option_16));

        ArrayList<OptionData> ques_option_17 = new ArrayList<>();
        // For ids 17 and 18 the "R" option carries "MM-YYYY" as its fourth string instead of
        // "Remarks", and "Not Available" carries nothing.
        ques_option_17.add(new OptionData("Available", "R", "", "MM-YYYY", "", ""));
        ques_option_17.add(new OptionData("Not Available", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(17, "OPERATOR", "Police Verification  Date", "S", "", "", "", false, false, ques_option_17));

        ArrayList<OptionData> ques_option_18 = new ArrayList<>();
        ques_option_18.add(new OptionData("Available", "R", "", "MM-YYYY", "", ""));
        ques_option_18.add(new OptionData("Not Available", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(18, "OPERATOR", "CSP Agreement", "S", "", "", "", false, false, ques_option_18));

        ArrayList<OptionData> ques_option_19 = new ArrayList<>();
        // Plain "T" questions such as ids 19 and 20 get an empty option list rather than null, so
        // code that loops over their options simply sees zero entries.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(19, "OPERATOR", "Highest Education", "T", "", "", "", false, false, ques_option_19));

        ArrayList<OptionData> ques_option_20 = new ArrayList<>();
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(20, "OPERATOR", "Passing Year", "T", "", "", "", false, false, ques_option_20));

        // Id 86 reuses the list already given to id 20, the only other shared list besides the one
        // for ids 6 to 9 and 85. Id 86 lands at index 21, between id 20 at index 20 and id 87 at
        // index 22. Its text keeps its trailing space.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(86, "OPERATOR", "college ", "T", "", "", "", false, false, ques_option_20));

        ArrayList<OptionData> ques_option_21 = new ArrayList<>();
        ques_option_21.add(new OptionData("Yes", "", "", "", "", ""));
        ques_option_21.add(new OptionData("No", "Q", "", "", "", ""));
        // The group strings "Location" and "Competition" (ids 87 to 94) are mixed case, while the
        // other groups are upper case. Since each string is stored as given, grouping or filtering
        // by exact text treats them as separate groups from any upper-case spelling.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(87, "Location", "Is CSP operating in Mandated Location ?", "S", "", "", "", false, false, ques_option_21));

        ArrayList<OptionData> ques_option_22 = new ArrayList<>();
        // Id 88 comes right after id 87, whose "No" carries "Q", and has the type code "T/NQ".
        // Like the other text-entry questions, it gets an empty option list.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(88, "Location", "Present Address of CSP Location", "T/NQ", "", "", "", false, false, ques_option_22));

        ArrayList<OptionData> ques_option_23 = new ArrayList<>();
        // Id 89 carries "T/PNQ", the same type code as id 6, but gets its own empty option list
        // instead of the one shared by ids 6 to 9 and 85.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(89, "Location", "How far is CSP from Mandated Location (in km)", "T/PNQ", "", "", "", false, false, ques_option_23));

        ArrayList<OptionData> ques_option_24 = new ArrayList<>();
        ques_option_24.add(new OptionData("Yes", "", "", "", "", ""));
        ques_option_24.add(new OptionData("No", "R", "", "Remarks", "", ""));
        ques_option_24.add(new OptionData("Partially", "R", "", "Remarks", "", ""));
        // Ids 90 and 91 both carry "S/PQ". Here "No" and "Partially" each have "R" with "Remarks",
        // while "Yes" has no code.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(90, "Location", "Are mandated  FIP villages / ward getting serviced ?", "S/PQ", "", "", "", false, false, ques_option_24));

        ArrayList<OptionData> ques_option_25 = new ArrayList<>();
        // As with id 3, "Yes" carries "U", this time with the prompt "Upload letter", and "No"
        // carries "R".
        ques_option_25.add(new OptionData("Yes", "U", "", "Upload letter", "", ""));
        ques_option_25.add(new OptionData("No", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(91, "Location", "Is Link Branch communicated in writing ?", "S/PQ", "", "", "", false, false, ques_option_25));

        ArrayList<OptionData> ques_option_26 = new ArrayList<>();
        ques_option_26.add(new OptionData("Yes", "", "", "", "", ""));
        ques_option_26.add(new OptionData("No", "Q", "", "", "", ""));
        // The "No" answer is tagged "Q" again, and id 93 that follows carries "NQ" in its type
        // code.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(92, "Competition", "Competition CSPs in Neighbourhood (Outside 2 Km)", "S", "", "", "", false, false, ques_option_26));

        ArrayList<OptionData> ques_option_27 = new ArrayList<>();
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(93, "Competition", "give details Bank/ Name/ distance/ Is it approved Location", "T/NQ", "", "", "", false, false, ques_option_27));

        ArrayList<OptionData> ques_option_28 = new ArrayList<>();
        ques_option_28.add(new OptionData("Yes", "U", "", "Upload letter", "", ""));
        ques_option_28.add(new OptionData("No", "R", "", "Remarks", "", ""));
        // Id 94 repeats id 91's option shape in a fresh list, so the two questions hold equal but
        // separate option lists.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(94, "Competition", "is Link Branch formally communicated in writing ?", "S/PQ", "", "", "", false, false, ques_option_28));

        ArrayList<OptionData> ques_option_29 = new ArrayList<>();
        // Ids 95 to 98 are text-entry questions under "ACQUIRED CUSTOMERS", each with its own
        // empty option list. Id 95's text starts with a space, and that space is stored as part of
        // the string.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(95, "ACQUIRED CUSTOMERS", " No. of customers enrolled", "T", "", "", "", false, false, ques_option_29));

        ArrayList<OptionData> ques_option_30 = new ArrayList<>();
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(96, "ACQUIRED CUSTOMERS", "Reason - Enrolled account not activated - more than 30 days", "T", "", "", "", false, false, ques_option_30));

        ArrayList<OptionData> ques_option_31 = new ArrayList<>();
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(97, "ACQUIRED CUSTOMERS", "Approx pending Issuance of  ATM cards", "T", "", "", "", false, false, ques_option_31));

        ArrayList<OptionData> ques_option_32 = new ArrayList<>();
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(98, "ACQUIRED CUSTOMERS", "Approx pending Activation of ATM cards", "T", "", "", "", false, false, ques_option_32));

        ArrayList<OptionData> ques_option_33 = new ArrayList<>();
        ques_option_33.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        ques_option_33.add(new OptionData("No", "R", "", "Remarks", "", ""));
        ques_option_33.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        // Id 21 is appended only after ids 86 to 98, so it sits at index 34. Ids 1 to 9 fill
        // indices 0 to 8, id 85 is at 9, ids 10 to 20 take 10 to 20, and ids 86 to 98 take 21 to
        // 33.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(21, "OUTDOOR BRANDING", "Indication Board at  village entrance", "S", "", "", "", false, false, ques_option_33));

        ArrayList<OptionData> ques_option_34 = new ArrayList<>();
        ques_option_34.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        ques_option_34.add(new OptionData("No", "R", "", "Remarks", "", ""));
        ques_option_34.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(22, "OUTDOOR BRANDING", "Indication Board in street", "S", "", "", "", false, false, ques_option_34));

        ArrayList<OptionData> ques_option_35 = new ArrayList<>();
        ques_option_35.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        ques_option_35.add(new OptionData("No", "R", "", "Remarks", "", ""));
        ques_option_35.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        // Id 23 adds a fourth answer, "Not Updated", to the three used by ids 21, 22 and 24. All
        // four answers still carry "R" and "Remarks".
        ques_option_35.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(23, "OUTDOOR BRANDING", "Standard Kiosk Sign board displayed", "S", "", "", "", false, false, ques_option_35));

        ArrayList<OptionData> ques_option_36 = new ArrayList<>();
        ques_option_36.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        ques_option_36.add(new OptionData("No", "R", "", "Remarks", "", ""));
        ques_option_36.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(24, "OUTDOOR BRANDING", "ATM/AEPS Signage Displayed", "S", "", "", "", false, false, ques_option_36));

        ArrayList<OptionData> ques_option_37 = new ArrayList<>();
        ques_option_37.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        ques_option_37.add(new OptionData("No", "R", "", "Remarks", "", ""));
        ques_option_37.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        ques_option_37.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
        ques_option_37.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        // Ids 25 to 31 each get five answers, every one carrying "R" and "Remarks", including
        // "N/A". No answer in this group is left without a prompt string.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(25, "INDOOR NOTICE ELEMENTS", "Standard Dos and Don'ts Poster", "S", "", "", "", false, false, ques_option_37));

        ArrayList<OptionData> ques_option_38 = new ArrayList<>();
        ques_option_38.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        ques_option_38.add(new OptionData("No", "R", "", "Remarks", "", ""));
        ques_option_38.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        ques_option_38.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
        ques_option_38.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(26, "INDOOR NOTICE ELEMENTS", "Services / products Poster", "S", "", "", "", false, false, ques_option_38));

        ArrayList<OptionData> ques_option_39 = new ArrayList<>();
        ques_option_39.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        ques_option_39.add(new OptionData("No", "R", "", "Remarks", "", ""));
        ques_option_39.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        ques_option_39.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
        ques_option_39.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(27, "INDOOR NOTICE ELEMENTS", " Service Charge Poster", "S", "", "", "", false, false, ques_option_39));

        ArrayList<OptionData> ques_option_40 = new ArrayList<>();
        ques_option_40.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        ques_option_40.add(new OptionData("No", "R", "", "Remarks", "", ""));
        ques_option_40.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        ques_option_40.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
        ques_option_40.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(28, "INDOOR NOTICE ELEMENTS", "Micro ATM Poster ", "S", "", "", "", false, false, ques_option_40));

        ArrayList<OptionData> ques_option_41 = new ArrayList<>();
        ques_option_41.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        ques_option_41.add(new OptionData("No", "R", "", "Remarks", "", ""));
        ques_option_41.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        ques_option_41.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
        ques_option_41.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(29, "INDOOR NOTICE ELEMENTS", "HELPLINE Poster", "S", "", "", "", false, false, ques_option_41));

        ArrayList<OptionData> ques_option_42 = new ArrayList<>();
        ques_option_42.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        ques_option_42.add(new OptionData("No", "R", "", "Remarks", "", ""));
        ques_option_42.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        ques_option_42.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
        ques_option_42.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(30, "INDOOR NOTICE ELEMENTS", "CSP ID Card", "S", "", "", "", false, false, ques_option_42));

        ArrayList<OptionData> ques_option_43 = new ArrayList<>();
        ques_option_43.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        ques_option_43.add(new OptionData("No", "R", "", "Remarks", "", ""));
        ques_option_43.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        ques_option_43.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
        ques_option_43.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(31, "INDOOR NOTICE ELEMENTS", "Framed CSP Certificate", "S", "", "", "", false, false, ques_option_43));

        ArrayList<OptionData> ques_option_44 = new ArrayList<>();
        ques_option_44.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        ques_option_44.add(new OptionData("No", "R", "", "Remarks", "", ""));
        ques_option_44.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        ques_option_44.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        // Id 32 has four answers, leaving out the "Not Updated" used by ids 25 to 31.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(32, "INDOOR NOTICE ELEMENTS", "Framed CSP IIBF Certificate", "S", "", "", "", false, false, ques_option_44));

        ArrayList<OptionData> ques_option_45 = new ArrayList<>();
        ques_option_45.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        ques_option_45.add(new OptionData("No", "R", "", "Remarks", "", ""));
        ques_option_45.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        ques_option_45.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
        // The group string for ids 33 to 35 has two spaces after "INDOOR". It is stored exactly
        // that way, so code matching groups by text has to use the same spacing.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(33, "INDOOR  SOCIAL SERVICE POSTERS", "APY Poster", "S", "", "", "", false, false, ques_option_45));

        ArrayList<OptionData> ques_option_46 = new ArrayList<>();
        ques_option_46.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        ques_option_46.add(new OptionData("No", "R", "", "Remarks", "", ""));
        ques_option_46.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        ques_option_46.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(34, "INDOOR  SOCIAL SERVICE POSTERS", "PMJJBY Poster", "S", "", "", "", false, false, ques_option_46));

        ArrayList<OptionData> ques_option_47 = new ArrayList<>();
        ques_option_47.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        ques_option_47.add(new OptionData("No", "R", "", "Remarks", "", ""));
        ques_option_47.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        ques_option_47.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(35, "INDOOR  SOCIAL SERVICE POSTERS", "PMSBY", "S", "", "", "", false, false, ques_option_47));

        /*///KIOSK DEVICES & STATIONARY*/
        ArrayList<OptionData> ques_option_48 = new ArrayList<>();
        // Id 36 uses a three-step working-condition scale instead of Yes/No, and each answer
        // carries "R" and "Remarks".
        ques_option_48.add(new OptionData("Working", "R", "", "Remarks", "", ""));
        ques_option_48.add(new OptionData("Partially", "R", "", "Remarks", "", ""));
        ques_option_48.add(new OptionData("Not Working", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(36, "KIOSK DEVICES & STATIONARY", "PC Kiosk- working condition", "S", "", "", "", false, false, ques_option_48));

        ArrayList<OptionData> ques_option_49 = new ArrayList<>();
        ques_option_49.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        ques_option_49.add(new OptionData("No", "R", "", "Remarks", "", ""));
        ques_option_49.add(new OptionData("Not Always", "R", "", "Remarks", "", ""));
        ques_option_49.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(37, "KIOSK DEVICES & STATIONARY", "mATM/ Pinpad-working condition", "S", "", "", "", false, false, ques_option_49));

        ArrayList<OptionData> ques_option_50 = new ArrayList<>();
        ques_option_50.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        ques_option_50.add(new OptionData("No", "R", "", "Remarks", "", ""));
        ques_option_50.add(new OptionData("Not Always", "R", "", "Remarks", "", ""));
        // The answer "faulty" here is lower case, while id 40 below uses "Faulty". Answer texts
        // are stored as given, so an exact comparison sees them as different strings.
        ques_option_50.add(new OptionData("faulty", "R", "", "Remarks", "", ""));
        ques_option_50.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(38, "KIOSK DEVICES & STATIONARY", "Receipt Printer", "S", "", "", "", false, false, ques_option_50));

        ArrayList<OptionData> ques_option_51 = new ArrayList<>();
        ques_option_51.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        ques_option_51.add(new OptionData("No", "R", "", "Remarks", "", ""));
        ques_option_51.add(new OptionData("Not Adequate", "R", "", "Remarks", "", ""));
        ques_option_51.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(39, "KIOSK DEVICES & STATIONARY", "Printing Stationary", "S", "", "", "", false, false, ques_option_51));

        ArrayList<OptionData> ques_option_52 = new ArrayList<>();
        ques_option_52.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        ques_option_52.add(new OptionData("No", "R", "", "Remarks", "", ""));
        ques_option_52.add(new OptionData("Faulty", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(40, "KIOSK DEVICES & STATIONARY", "CSP Stamp  & OSV Stamp", "S", "", "", "", false, false, ques_option_52));

        ArrayList<OptionData> ques_option_53 = new ArrayList<>();
        ques_option_53.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        ques_option_53.add(new OptionData("No", "R", "", "Remarks", "", ""));
        ques_option_53.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
        ques_option_53.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(41, "KIOSK DEVICES & STATIONARY", "A/c Opening Form", "S", "", "", "", false, false, ques_option_53));

        ArrayList<OptionData> ques_option_54 = new ArrayList<>();
        ques_option_54.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        ques_option_54.add(new OptionData("No", "R", "", "Remarks", "", ""));
        ques_option_54.add(new OptionData("Not Always", "R", "", "Remarks", "", ""));
        ques_option_54.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(42, "KIOSK DEVICES & STATIONARY", "Txn announcement on Speakers in Hindi", "S", "", "", "", false, false, ques_option_54));

        ArrayList<OptionData> ques_option_55 = new ArrayList<>();
        // Id 43's answers name kinds of connection, all with "R" and "Remarks". Its question text
        // starts with a space.
        ques_option_55.add(new OptionData("Line Broadband", "R", "", "Remarks", "", ""));
        ques_option_55.add(new OptionData("Mobile Dongle", "R", "", "Remarks", "", ""));
        ques_option_55.add(new OptionData("Mobile", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(43, "KIOSK DEVICES & STATIONARY", " Internet", "S", "", "", "", false, false, ques_option_55));

        ArrayList<OptionData> ques_option_56 = new ArrayList<>();
        // Ids 44 and 45 are free-text entries, each with its own empty option list.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(44, "KIOSK DEVICES & STATIONARY", " Windows & Internet Explorer version", "T", "", "", "", false, false, ques_option_56));

        ArrayList<OptionData> ques_option_57 = new ArrayList<>();
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(45, "KIOSK DEVICES & STATIONARY", "Java Version", "T", "", "", "", false, false, ques_option_57));

        ArrayList<OptionData> ques_option_58 = new ArrayList<>();
        ques_option_58.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        ques_option_58.add(new OptionData("No", "R", "", "Remarks", "", ""));
        ques_option_58.add(new OptionData("Not Regular", "R", "", "Remarks", "", ""));
        ques_option_58.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        // Ids 46 to 52 all use the same four answers, "Yes", "No", "Not Regular" and "N/A", each
        // with "R" and "Remarks". The set is built seven times into seven separate lists.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(46, "ACTIVITY REGISTERS MAINTAINENCE", "Customer contact Register", "S", "", "", "", false, false, ques_option_58));

        ArrayList<OptionData> ques_option_59 = new ArrayList<>();
        ques_option_59.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        ques_option_59.add(new OptionData("No", "R", "", "Remarks", "", ""));
        ques_option_59.add(new OptionData("Not Regular", "R", "", "Remarks", "", ""));
        ques_option_59.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(47, "ACTIVITY REGISTERS MAINTAINENCE", "Daily transaction Register", "S", "", "", "", false, false, ques_option_59));

        ArrayList<OptionData> ques_option_60 = new ArrayList<>();
        ques_option_60.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        ques_option_60.add(new OptionData("No", "R", "", "Remarks", "", ""));
        ques_option_60.add(new OptionData("Not Regular", "R", "", "Remarks", "", ""));
        ques_option_60.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(48, "ACTIVITY REGISTERS MAINTAINENCE", "Loan application received / disposal Register", "S", "", "", "", false, false, ques_option_60));

        ArrayList<OptionData> ques_option_61 = new ArrayList<>();
        ques_option_61.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        ques_option_61.add(new OptionData("No", "R", "", "Remarks", "", ""));
        ques_option_61.add(new OptionData("Not Regular", "R", "", "Remarks", "", ""));
        ques_option_61.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(49, "ACTIVITY REGISTERS MAINTAINENCE", "Complaint Register", "S", "", "", "", false, false, ques_option_61));

        ArrayList<OptionData> ques_option_62 = new ArrayList<>();
        ques_option_62.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        ques_option_62.add(new OptionData("No", "R", "", "Remarks", "", ""));
        ques_option_62.add(new OptionData("Not Regular", "R", "", "Remarks", "", ""));
        ques_option_62.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(50, "ACTIVITY REGISTERS MAINTAINENCE", "Account opening Register", "S", "", "", "", false, false, ques_option_62));

        ArrayList<OptionData> ques_option_63 = new ArrayList<>();
        ques_option_63.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        ques_option_63.add(new OptionData("No", "R", "", "Remarks", "", ""));
        ques_option_63.add(new OptionData("Not Regular", "R", "", "Remarks", "", ""));
        ques_option_63.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(51, "ACTIVITY REGISTERS MAINTAINENCE", "ID card issue Register", "S", "", "", "", false, false, ques_option_63));

        ArrayList<OptionData> ques_option_64 = new ArrayList<>();
        ques_option_64.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        ques_option_64.add(new OptionData("No", "R", "", "Remarks", "", ""));
        ques_option_64.add(new OptionData("Not Regular", "R", "", "Remarks", "", ""));
        ques_option_64.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(52, "ACTIVITY REGISTERS MAINTAINENCE", "Visiting officials Register", "S", "", "", "", false, false, ques_option_64));
        ////////////operational hygiene


        ArrayList<OptionData> ques_option_65 = new ArrayList<>();
        // Ids 53 and 59 use the answer set ending in "Mixed Response", while ids 55, 57, 58 and 60
        // end in "Not Always". Every answer from id 53 through id 61 carries "R" with "Remarks".
        ques_option_65.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        ques_option_65.add(new OptionData("No", "R", "", "Remarks", "", ""));
        ques_option_65.add(new OptionData("Mixed Response", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(53, "OPERATIONAL HYGIENE", "Adequate Txn cash", "S", "", "", "", false, false, ques_option_65));

        ArrayList<OptionData> ques_option_66 = new ArrayList<>();
        ques_option_66.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        ques_option_66.add(new OptionData("No", "R", "", "Remarks", "", ""));
        // Id 54's third answer is "Ack in Txn Register", a fixed text that appears only in this
        // list. Like the other two answers, it carries "R".
        ques_option_66.add(new OptionData("Ack in Txn Register", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(54, "OPERATIONAL HYGIENE", "Printed Txn  Acknowledgement- issued to Customer", "S", "", "", "", false, false, ques_option_66));

        ArrayList<OptionData> ques_option_67 = new ArrayList<>();
        ques_option_67.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        ques_option_67.add(new OptionData("No", "R", "", "Remarks", "", ""));
        ques_option_67.add(new OptionData("Not Always", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(55, "OPERATIONAL HYGIENE", "Hand Written receipts against Cash Handling", "S", "", "", "", false, false, ques_option_67));

        ArrayList<OptionData> ques_option_68 = new ArrayList<>();
        // Id 56 has only two answers, "Branch" and "CSP", and both still carry "R" and "Remarks".
        ques_option_68.add(new OptionData("Branch", "R", "", "Remarks", "", ""));
        ques_option_68.add(new OptionData("CSP", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(56, "OPERATIONAL HYGIENE", "Passbook Issued by", "S", "", "", "", false, false, ques_option_68));

        ArrayList<OptionData> ques_option_69 = new ArrayList<>();
        ques_option_69.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        ques_option_69.add(new OptionData("No", "R", "", "Remarks", "", ""));
        ques_option_69.add(new OptionData("Not Always", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(57, "OPERATIONAL HYGIENE", "Passbooks  updated by Hand", "S", "", "", "", false, false, ques_option_69));

        ArrayList<OptionData> ques_option_70 = new ArrayList<>();
        ques_option_70.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        ques_option_70.add(new OptionData("No", "R", "", "Remarks", "", ""));
        ques_option_70.add(new OptionData("Not Always", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(58, "OPERATIONAL HYGIENE", "Customer's Transaction Acknowledgement in Register ", "S", "", "", "", false, false, ques_option_70));

        ArrayList<OptionData> ques_option_71 = new ArrayList<>();
        ques_option_71.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        ques_option_71.add(new OptionData("No", "R", "", "Remarks", "", ""));
        ques_option_71.add(new OptionData("Mixed Response", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(59, "OPERATIONAL HYGIENE", "A/c Statement printed & issued on demand", "S", "", "", "", false, false, ques_option_71));

        ArrayList<OptionData> ques_option_72 = new ArrayList<>();
        ques_option_72.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        ques_option_72.add(new OptionData("No", "R", "", "Remarks", "", ""));
        ques_option_72.add(new OptionData("Not Always", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(60, "OPERATIONAL HYGIENE", "CSP Stamp on all a/c opening forms", "S", "", "", "", false, false, ques_option_72));

        ArrayList<OptionData> ques_option_73 = new ArrayList<>();
        ques_option_73.add(new OptionData("Bank", "R", "", "Remarks", "", ""));
        ques_option_73.add(new OptionData("IIBF Agency", "R", "", "Remarks", "", ""));
        ques_option_73.add(new OptionData("Not Certified", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(61, "OPERATIONAL HYGIENE", "IIBF Certification", "S", "", "", "", false, false, ques_option_73));


        ///KIOSK's BC TRANSACTIONS
        ArrayList<OptionData> ques_option_74 = new ArrayList<>();
        // Ids 62 to 72 and 99 to 101 all use one four-step scale. "Nil" and "Low" carry "R" with
        // "Remarks", while "Moderate" and "Aggressive" carry no code and no prompt.
        ques_option_74.add(new OptionData("Nil", "R", "", "Remarks", "", ""));
        ques_option_74.add(new OptionData("Low", "R", "", "Remarks", "", ""));
        ques_option_74.add(new OptionData("Moderate", "", "", "", "", ""));
        ques_option_74.add(new OptionData("Aggressive", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(62, "KIOSK's BC TRANSACTIONS", "Customer Account Opening", "S", "", "", "", false, false, ques_option_74));

        // The variable suffixes 75_1 to 75_13 do not follow the question ids: ques_option_75_1
        // belongs to id 63, and ques_option_75_13 belongs to id 101.
        ArrayList<OptionData> ques_option_75_1 = new ArrayList<>();
        ques_option_75_1.add(new OptionData("Nil", "R", "", "Remarks", "", ""));
        ques_option_75_1.add(new OptionData("Low", "R", "", "Remarks", "", ""));
        ques_option_75_1.add(new OptionData("Moderate", "", "", "", "", ""));
        ques_option_75_1.add(new OptionData("Aggressive", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(63, "KIOSK's BC TRANSACTIONS", "Aadhaar Seeding", "S", "", "", "", false, false, ques_option_75_1));


        ArrayList<OptionData> ques_option_75_2 = new ArrayList<>();
        ques_option_75_2.add(new OptionData("Nil", "R", "", "Remarks", "", ""));
        ques_option_75_2.add(new OptionData("Low", "R", "", "Remarks", "", ""));
        ques_option_75_2.add(new OptionData("Moderate", "", "", "", "", ""));
        ques_option_75_2.add(new OptionData("Aggressive", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(64, "KIOSK's BC TRANSACTIONS", "RD / FD Account Opening", "S", "", "", "", false, false, ques_option_75_2));

        ArrayList<OptionData> ques_option_75_3 = new ArrayList<>();
        ques_option_75_3.add(new OptionData("Nil", "R", "", "Remarks", "", ""));
        ques_option_75_3.add(new OptionData("Low", "R", "", "Remarks", "", ""));
        ques_option_75_3.add(new OptionData("Moderate", "", "", "", "", ""));
        ques_option_75_3.add(new OptionData("Aggressive", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(65, "KIOSK's BC TRANSACTIONS", "AEPS  Transactions", "S", "", "", "", false, false, ques_option_75_3));

        ArrayList<OptionData> ques_option_75_4 = new ArrayList<>();
        ques_option_75_4.add(new OptionData("Nil", "R", "", "Remarks", "", ""));
        ques_option_75_4.add(new OptionData("Low", "R", "", "Remarks", "", ""));
        ques_option_75_4.add(new OptionData("Moderate", "", "", "", "", ""));
        ques_option_75_4.add(new OptionData("Aggressive", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(66, "KIOSK's BC TRANSACTIONS", "ATM card Txns", "S", "", "", "", false, false, ques_option_75_4));

        ArrayList<OptionData> ques_option_75_5 = new ArrayList<>();
        ques_option_75_5.add(new OptionData("Nil", "R", "", "Remarks", "", ""));
        ques_option_75_5.add(new OptionData("Low", "R", "", "Remarks", "", ""));
        ques_option_75_5.add(new OptionData("Moderate", "", "", "", "", ""));
        ques_option_75_5.add(new OptionData("Aggressive", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(67, "KIOSK's BC TRANSACTIONS", " Off US Transactions", "S", "", "", "", false, false, ques_option_75_5));

        ArrayList<OptionData> ques_option_75_6 = new ArrayList<>();
        ques_option_75_6.add(new OptionData("Nil", "R", "", "Remarks", "", ""));
        ques_option_75_6.add(new OptionData("Low", "R", "", "Remarks", "", ""));
        ques_option_75_6.add(new OptionData("Moderate", "", "", "", "", ""));
        ques_option_75_6.add(new OptionData("Aggressive", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(68, "KIOSK's BC TRANSACTIONS", "Fund / Money Transfer", "S", "", "", "", false, false, ques_option_75_6));

        ArrayList<OptionData> ques_option_75_7 = new ArrayList<>();
        ques_option_75_7.add(new OptionData("Nil", "R", "", "Remarks", "", ""));
        ques_option_75_7.add(new OptionData("Low", "R", "", "Remarks", "", ""));
        ques_option_75_7.add(new OptionData("Moderate", "", "", "", "", ""));
        ques_option_75_7.add(new OptionData("Aggressive", "", "", "", "", ""));
        // From id 69 the group string is "KIOSK's BF TRANSACTIONS", while ids 62 to 68 use
        // "KIOSK's BC TRANSACTIONS". These are different strings, so grouping by exact text puts
        // these questions into two separate groups.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(69, "KIOSK's BF TRANSACTIONS", "Loan Sourcing", "S", "", "", "", false, false, ques_option_75_7));

        ArrayList<OptionData> ques_option_75_8 = new ArrayList<>();
        ques_option_75_8.add(new OptionData("Nil", "R", "", "Remarks", "", ""));
        ques_option_75_8.add(new OptionData("Low", "R", "", "Remarks", "", ""));
        ques_option_75_8.add(new OptionData("Moderate", "", "", "", "", ""));
        ques_option_75_8.add(new OptionData("Aggressive", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(70, "KIOSK's BF TRANSACTIONS", "NPA Collection", "S", "", "", "", false, false, ques_option_75_8));

        ArrayList<OptionData> ques_option_75_9 = new ArrayList<>();
        ques_option_75_9.add(new OptionData("Nil", "R", "", "Remarks", "", ""));
        ques_option_75_9.add(new OptionData("Low", "R", "", "Remarks", "", ""));
        ques_option_75_9.add(new OptionData("Moderate", "", "", "", "", ""));
        ques_option_75_9.add(new OptionData("Aggressive", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(71, "KIOSK's BF TRANSACTIONS", "Large RD / FD Sourcing", "S", "", "", "", false, false, ques_option_75_9));

        ArrayList<OptionData> ques_option_75_10 = new ArrayList<>();
        ques_option_75_10.add(new OptionData("Nil", "R", "", "Remarks", "", ""));
        ques_option_75_10.add(new OptionData("Low", "R", "", "Remarks", "", ""));
        ques_option_75_10.add(new OptionData("Moderate", "", "", "", "", ""));
        ques_option_75_10.add(new OptionData("Aggressive", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(72, "KIOSK's BF TRANSACTIONS", "Non-Kiosk-, Branch Customer Services (Aadhaar Seeding)", "S", "", "", "", false, false, ques_option_75_10));

        ArrayList<OptionData> ques_option_75_11 = new ArrayList<>();
        ques_option_75_11.add(new OptionData("Nil", "R", "", "Remarks", "", ""));
        ques_option_75_11.add(new OptionData("Low", "R", "", "Remarks", "", ""));
        ques_option_75_11.add(new OptionData("Moderate", "", "", "", "", ""));
        ques_option_75_11.add(new OptionData("Aggressive", "", "", "", "", ""));
        // Ids 99, 100 and 101 are appended right after id 72, which sits at index 85. They take
        // indices 86, 87 and 88, which moves id 73 to index 89.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(99, "KIOSK's BF TRANSACTIONS", "Non-Kiosk-, Branch Customer Services (PMJJBY)", "S", "", "", "", false, false, ques_option_75_11));

        ArrayList<OptionData> ques_option_75_12 = new ArrayList<>();
        ques_option_75_12.add(new OptionData("Nil", "R", "", "Remarks", "", ""));
        ques_option_75_12.add(new OptionData("Low", "R", "", "Remarks", "", ""));
        ques_option_75_12.add(new OptionData("Moderate", "", "", "", "", ""));
        ques_option_75_12.add(new OptionData("Aggressive", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(100, "KIOSK's BF TRANSACTIONS", "Non-Kiosk-, Branch Customer Services (PMSBY)", "S", "", "", "", false, false, ques_option_75_12));

        ArrayList<OptionData> ques_option_75_13 = new ArrayList<>();
        ques_option_75_13.add(new OptionData("Nil", "R", "", "Remarks", "", ""));
        ques_option_75_13.add(new OptionData("Low", "R", "", "Remarks", "", ""));
        ques_option_75_13.add(new OptionData("Moderate", "", "", "", "", ""));
        ques_option_75_13.add(new OptionData("Aggressive", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(101, "KIOSK's BF TRANSACTIONS", "Non-Kiosk-, Branch Customer Services (APY)", "S", "", "", "", false, false, ques_option_75_13));


        ///////BANK SUPPORT & MONITORING
        ArrayList<OptionData> bank_suprt_1 = new ArrayList<>();
        // Id 73 starts the "BANK SUPPORT & MONITORING" entries at index 89, as a free-text
        // question with an empty option list.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(73, "BANK SUPPORT & MONITORING", "Average No. of days of Activating Customer Account", "T", "", "", "", false, false, bank_suprt_1));

        ArrayList<OptionData> bank_suprt_2 = new ArrayList<>();
        bank_suprt_2.add(new OptionData("Good", "", "", "", "", ""));
        // The prompt paired with "R" here is "Challenges" rather than "Remarks", and "Good"
        // carries nothing.
        bank_suprt_2.add(new OptionData("Average", "R", "", "Challenges", "", ""));
        bank_suprt_2.add(new OptionData("Poor", "R", "", "Challenges", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(74, "BANK SUPPORT & MONITORING", "Level of Support by Link Branch /RO", "S", "", "", "", false, false, bank_suprt_2));

        ArrayList<OptionData> bank_suprt_3 = new ArrayList<>();
        bank_suprt_3.add(new OptionData("Yes", "", "", "", "", ""));
        bank_suprt_3.add(new OptionData("No", "R", "", "Challenges", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(75, "BANK SUPPORT & MONITORING", "Interval of Visits by Bank Official &  recorded in visit book", "S", "", "", "", false, false, bank_suprt_3));

        ArrayList<OptionData> bank_suprt_4 = new ArrayList<>();
        // Id 76 offers six visit intervals, none with a code or prompt, so each answer is only its
        // text.
        bank_suprt_4.add(new OptionData("Weekly", "", "", "", "", ""));
        bank_suprt_4.add(new OptionData("Monthly", "", "", "", "", ""));
        bank_suprt_4.add(new OptionData("Quarterly", "", "", "", "", ""));
        bank_suprt_4.add(new OptionData("Halfyearly", "", "", "", "", ""));
        bank_suprt_4.add(new OptionData("Yearly", "", "", "", "", ""));
        bank_suprt_4.add(new OptionData("Irregular", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(76, "BANK SUPPORT & MONITORING", "Interval of Visits : ", "S", "", "", "", false, false, bank_suprt_4));
        ////CSP Challenges
        ArrayList<OptionData> csp_chal_1 = new ArrayList<>();
        // Ids 77 to 81 pass the same text as both group string and question text. Each is a "T"
        // question with its own empty option list, and each of these group strings is used by
        // exactly one question.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(77, "CSP's CHALLENGES wrt BANK", "CSP's CHALLENGES wrt BANK", "T", "", "", "", false, false, csp_chal_1));

        ArrayList<OptionData> oper_issues = new ArrayList<>();
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(78, "OPERATIONAL ISSUES / COMPLAINTS By CSP", "OPERATIONAL ISSUES / COMPLAINTS By CSP", "T", "", "", "", false, false, oper_issues));

        ArrayList<OptionData> reso_traning = new ArrayList<>();
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(79, "RESOLUTIONS/ TRAININGS  provided by OFFICIAL", "RESOLUTIONS/ TRAININGS  provided by OFFICIAL", "T", "", "", "", false, false, reso_traning));


        ArrayList<OptionData> end_customer = new ArrayList<>();
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(80, "END CUSTOMER's FEEDBACK wrt CSP", "END CUSTOMER's FEEDBACK wrt CSP", "T", "", "", "", false, false, end_customer));

        ArrayList<OptionData> auditorFeedBack = new ArrayList<>();
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(81, "AUDITOR's FEEDBACK / OBSERVATIONS / SUGGESTIONS", "AUDITOR's FEEDBACK / OBSERVATIONS / SUGGESTIONS", "T", "", "", "", false, false, auditorFeedBack));

        /////XPRESSO's Area
        ArrayList<OptionData> xpresso_val1 = new ArrayList<>();
        // Ids 82 to 84 are the only questions with the type code "M". None of their answers
        // carries a code, and each of the three lists ends with a "None" answer.
        xpresso_val1.add(new OptionData("Document Centre", "", "", "", "", ""));
        xpresso_val1.add(new OptionData("Program Letter", "", "", "", "", ""));
        xpresso_val1.add(new OptionData("Training Material", "", "", "", "", ""));
        xpresso_val1.add(new OptionData("Commision Details", "", "", "", "", ""));
        xpresso_val1.add(new OptionData("Services", "", "", "", "", ""));
        xpresso_val1.add(new OptionData("Txn Failure", "", "", "", "", ""));
        xpresso_val1.add(new OptionData("handling", "", "", "", "", ""));
        xpresso_val1.add(new OptionData("None", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(82, "XPRESSO", "CSP's awareness of Xpresso's Tools / Processes", "M", "", "", "", false, false, xpresso_val1));

        ArrayList<OptionData> xpresso_val2 = new ArrayList<>();
        // Id 83's list holds four answers, the last being "None", and is built as its own object.
        xpresso_val2.add(new OptionData("Helpdesk", "", "", "", "", ""));
        xpresso_val2.add(new OptionData("Services Sale", "", "", "", "", ""));
        xpresso_val2.add(new OptionData("eLimit", "", "", "", "", ""));
        xpresso_val2.add(new OptionData("None", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(83, "XPRESSO", "CSP's awareness using Xpresso Mobile App", "M", "", "", "", false, false, xpresso_val2));

        ArrayList<OptionData> xpresso_val3 = new ArrayList<>();
        // Id 84's list holds eight answers. The second one ends with a trailing space, which is
        // kept in the stored text.
        xpresso_val3.add(new OptionData("Recharges", "", "", "", "", ""));
        xpresso_val3.add(new OptionData("Electricity & Gas Bill Pay ", "", "", "", "", ""));
        xpresso_val3.add(new OptionData("Insurance Premium Collection", "", "", "", "", ""));
        xpresso_val3.add(new OptionData("Health Insurance", "", "", "", "", ""));
        xpresso_val3.add(new OptionData("Money Transfer", "", "", "", "", ""));
        xpresso_val3.add(new OptionData("Ticketing", "", "", "", "", ""));
        xpresso_val3.add(new OptionData("PAN Card", "", "", "", "", ""));
        xpresso_val3.add(new OptionData("None", "", "", "", "", ""));
        // This is the last add. The list now holds 101 entries, with each id from 1 to 101
        // appearing exactly once, and id 84 sits at the final index, 100.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(84, "XPRESSO", "CSP's awareness aware of Xpresso's Services", "M", "", "", "", false, false, xpresso_val3));
    }
}
