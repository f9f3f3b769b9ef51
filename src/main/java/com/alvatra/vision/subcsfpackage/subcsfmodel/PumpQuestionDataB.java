/*
 * Fills the shared AppGlobal.auditQuestionArrayList with a fixed questionnaire of 101
 * AuditQuestion entries, ids 1 to 101 each used once. The constructor first empties the list, then
 * appends each entry built from literal values: a section label, a question text, a type code and
 * a list of OptionData answers. Nothing is read from input, so every construction produces the
 * same contents as new objects and replaces whatever the list held before. Entries sit in
 * insertion order, not id order, because ids 85 to 101 are placed inside the run of 1 to 84. The
 * class keeps no state of its own; its only effect is this replacement of the shared list.
 */
package com.alvatra.vision.subcsfpackage.subcsfmodel;

import com.alvatra.vision.applibrary.AppGlobal;

import java.util.ArrayList;

public class PumpQuestionDataB {
    /**
     * The constructor takes no arguments and has no branches after the emptying step. The appends
     * below run straight through, so each question's index in the list is fixed by where its add
     * call sits. Moving a block of lines moves that question to a new index, even though its id
     * stays the same.
     */
    public PumpQuestionDataB() {

        if (AppGlobal.auditQuestionArrayList.size() != 0) {
            for(int i=AppGlobal.auditQuestionArrayList.size();i<0;i--){
                AppGlobal.auditQuestionArrayList.remove(i);
            }
        }
        // Empties the list whatever it held, so afterwards it holds exactly the 101 entries added
        // below. Without this step, a second construction would append another 101 entries, giving
        // 202 with every id present twice.
        AppGlobal.auditQuestionArrayList.clear();

        // Each option list is a fresh ArrayList, filled in the order of its add calls, so the
        // option order inside a question is the order written here. Lists with identical contents
        // are still built separately, except for the two shared empty lists noted further down.
        ArrayList<OptionData> optionsArrayList1 = new ArrayList<>();
        // OptionData takes a label, a flag, then four strings of which only the fourth (prompt
        // text) is ever non-empty. The third, fifth and sixth arguments are always empty. Every
        // option flagged "R" or "U" carries a non-empty prompt, and every option with an empty
        // flag carries an empty prompt.
        optionsArrayList1.add(new OptionData("Yes","R","","Remarks","",""));
        optionsArrayList1.add(new OptionData("No","R","","Remarks","",""));
        optionsArrayList1.add(new OptionData("Not Always","R","","Remarks","",""));
        // add at index 0 into the just-cleared list has the same effect as appending, so id 1
        // lands at index 0. Every AuditQuestion in this constructor passes three empty strings and
        // false, false after the type code. Only the id, section, text, type code and options vary
        // between entries.
        AppGlobal.auditQuestionArrayList.add(0, new AuditQuestion(1,"WORKING SCHEDULE","Working Days : seven days of week","S","","","",false,false,optionsArrayList1));

        ArrayList<OptionData> optionsArrayList2 = new ArrayList<>();
        optionsArrayList2.add(new OptionData("Yes","R","","Remarks","",""));
        optionsArrayList2.add(new OptionData("No","R","","Remarks","",""));
        optionsArrayList2.add(new OptionData("Not Always","R","","Remarks","",""));
        // Same three options as id 1, but built as a separate list. Changing one of these lists
        // leaves the other question's options untouched.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(2,"WORKING SCHEDULE","Working Hours : 8 AM to 8 PM","S","","","",false,false,optionsArrayList2));

        ArrayList<OptionData> optionsArrayList3 = new ArrayList<>();
        // This is one of only three options flagged "U", all on a "Yes" answer. The other two, at
        // ids 91 and 94, use the prompt "Upload letter", so the prompt texts differ in wording and
        // case.
        optionsArrayList3.add(new OptionData("Yes","U","","Upload Letter Photo","",""));
        optionsArrayList3.add(new OptionData("No","R","","Remarks","",""));
        // Spelled "NA" here, while every other not-applicable option in this constructor uses
        // "N/A". The labels are plain strings, so the two spellings compare as different values.
        optionsArrayList3.add(new OptionData("NA","R","","Remarks","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(3,"WORKING SCHEDULE","For recent  Leaves, was Link Branch informed in writing","S","","","",false,false,optionsArrayList3));

        ArrayList<OptionData> optionsArrayList4 = new ArrayList<>();
        // For id 4 only "Yes" asks for remarks. "No" carries the "Q" flag and no prompt at all.
        optionsArrayList4.add(new OptionData("Yes","R","","Remarks","",""));
        // "Q" appears only on the "No" option of ids 4, 87 and 92, and always with an empty fourth
        // field. Each of these questions is followed directly by questions whose type contains
        // "NQ": ids 5 and 6 here, 88 and 89, and 93. Moving either side breaks that adjacency.
        optionsArrayList4.add(new OptionData("No","Q","","","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(4,"OPERATOR","Is  Licenced Kiosk Operator running centre","S","","","",false,false,optionsArrayList4));

        ArrayList<OptionData> optionsArrayList5 = new ArrayList<>();
        // None of id 5's three options has a flag or a prompt, so no answer here carries any
        // follow-up text. Note the differing spaces around the dash in the three labels.
        optionsArrayList5.add(new OptionData("SubKO- Employee","","","","",""));
        optionsArrayList5.add(new OptionData("SubKO - Sub Contracted","","","","",""));
        optionsArrayList5.add(new OptionData("Sub KO - Relative","","","","",""));
        // The type codes used in this constructor are "S", "T" and "M" on their own, plus the
        // compound forms "S/NQ", "T/NQ", "T/PNQ", "T/PQ" and "S/PQ". "S/NQ" appears only on this
        // entry.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(5,"OPERATOR","If No- Who is operating","S/NQ","","","",false,false,optionsArrayList5));

        // One empty list instance is passed to the five constructors for ids 6, 7, 8, 9 and 85.
        // Adding options to it before these lines would hand the same options to all five. Every
        // entry whose type begins with "T" gets an empty option list.
        ArrayList<OptionData> optionsArrayList6 = new ArrayList<>();
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(6,"OPERATOR","Name of Sub KO","T/PNQ","","","",false,false,optionsArrayList6));
        // Ids 7, 8, 9 and 85 all carry "T/PQ", directly after id 6's "T/PNQ", and the run
        // continues with id 10's "S/PQ". The same order appears later: id 89 ("T/PNQ") is followed
        // by ids 90 and 91 ("S/PQ"), and id 93 ("T/NQ") is followed by id 94 ("S/PQ").
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(7,"OPERATOR","Mobile number of Sub KO","T/PQ","","","",false,false,optionsArrayList6));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(8,"OPERATOR","Email id of Sub KO","T/PQ","","","",false,false,optionsArrayList6));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(9,"OPERATOR","Highest Education of Sub KO","T/PQ","","","",false,false,optionsArrayList6));
        // Id 85 is appended right after id 9, so from here on, position and id no longer agree.
        // Ids 1 to 9 sit at indexes 0 to 8 and id 85 at index 9. Id 10 then lands at index 10
        // rather than 9, so a lookup that takes id minus one as the index finds the wrong entry.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(85,"OPERATOR","Aadhaar No. of sub ko","T/PQ","","","",false,false,optionsArrayList6));

        ArrayList<OptionData> optionsArrayList7 = new ArrayList<>();
        optionsArrayList7.add(new OptionData("Correct","","","","",""));
        // Only "To Update" asks for input, with the prompt "New Mobile Number / Email Id".
        // "Correct" carries no flag or prompt.
        optionsArrayList7.add(new OptionData("To Update","R","","New Mobile Number / Email Id","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(10,"OPERATOR","Check & Update KO -  Mobile/ Email id  KO","S/PQ","","","",false,false,optionsArrayList7));

        ArrayList<OptionData> optionsArrayList8 = new ArrayList<>();
        // Ids 11 to 15 share one shape, each in its own list: "Yes" has no follow-up, while "No"
        // is flagged "R" with the prompt "Remarks".
        optionsArrayList8.add(new OptionData("Yes","","","","",""));
        optionsArrayList8.add(new OptionData("No","R","","Remarks","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(11,"OPERATOR","Is CSP part of Company's Whatsapp group","S","","","",false,false,optionsArrayList8));

        ArrayList<OptionData> optionsArrayList9 = new ArrayList<>();
        optionsArrayList9.add(new OptionData("Yes","","","","",""));
        optionsArrayList9.add(new OptionData("No","R","","Remarks","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(12,"OPERATOR","Does CSP Receives Company's Mails","S","","","",false,false,optionsArrayList9));

        ArrayList<OptionData> optionsArrayList10 = new ArrayList<>();
        optionsArrayList10.add(new OptionData("Yes","","","","",""));
        optionsArrayList10.add(new OptionData("No","R","","Remarks","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(13,"OPERATOR","Does CSP Receives Company's SMS","S","","","",false,false,optionsArrayList10));

        ArrayList<OptionData> optionsArrayList11 = new ArrayList<>();
        optionsArrayList11.add(new OptionData("Yes","","","","",""));
        optionsArrayList11.add(new OptionData("No","R","","Remarks","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(14,"OPERATOR","Is CSP aware of Bank's Support Contacts/ Tools","S","","","",false,false,optionsArrayList11));

        ArrayList<OptionData> optionsArrayList12 = new ArrayList<>();
        optionsArrayList12.add(new OptionData("Yes","","","","",""));
        optionsArrayList12.add(new OptionData("No","R","","Remarks","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(15,"OPERATOR","Can CSP self install - Windows/ Kiosk Setting/  RD/ Pinpad","S","","","",false,false,optionsArrayList12));

        ArrayList<OptionData> optionsArrayList13 = new ArrayList<>();
        // The reverse of the ids 11 to 15 pattern: "Yes" asks for remarks and "No" has no
        // follow-up.
        optionsArrayList13.add(new OptionData("Yes","R","","Remarks","",""));
        optionsArrayList13.add(new OptionData("No","","","","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(16,"OPERATOR","Does CSP run any other RD/ FID based service on Kiosk","S","","","",false,false,optionsArrayList13));

        ArrayList<OptionData> optionsArrayList14 = new ArrayList<>();
        // The prompt "MM-YYYY" is only a text string passed along with the option; nothing in this
        // constructor checks an answer against that format. Ids 17 and 18 are the only entries
        // using this prompt.
        optionsArrayList14.add(new OptionData("Available","R","","MM-YYYY","",""));
        optionsArrayList14.add(new OptionData("Not Available","","","","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(17,"OPERATOR","Police Verification  Date","S","","","",false,false,optionsArrayList14));

        ArrayList<OptionData> optionsArrayList15 = new ArrayList<>();
        optionsArrayList15.add(new OptionData("Available","R","","MM-YYYY","",""));
        optionsArrayList15.add(new OptionData("Not Available","","","","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(18,"OPERATOR","CSP Agreement","S","","","",false,false,optionsArrayList15));

        ArrayList<OptionData> optionsArrayList16 = new ArrayList<>();
        // Id 19 gets its own empty list, while ids 20 and 86 below share one list instance,
        // optionsArrayList17. Options added to it before those lines would reach both.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(19,"OPERATOR","Highest Education","T","","","",false,false,optionsArrayList16));

        ArrayList<OptionData> optionsArrayList17 = new ArrayList<>();
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(20,"OPERATOR","Passing Year","T","","","",false,false,optionsArrayList17));
        // Placed after id 20, which puts id 86 at index 21 and pushes ids 87 to 98 to indexes 22
        // to 33. The text is lower case with a trailing space, stored exactly as written.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(86,"OPERATOR","college ","T","","","",false,false,optionsArrayList17));

        ArrayList<OptionData> optionsArrayList18 = new ArrayList<>();
        optionsArrayList18.add(new OptionData("Yes","","","","",""));
        optionsArrayList18.add(new OptionData("No","Q","","","",""));
        // Starts the "Location" section, whose label is mixed case, unlike most section labels
        // here. Like "Competition", it is compared as a literal string wherever it is used.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(87,"Location","Is CSP operating in Mandated Location ?","S","","","",false,false,optionsArrayList18));

        ArrayList<OptionData> optionsArrayList19 = new ArrayList<>();
        // "T/NQ" appears on this entry and on id 93, each placed right after a question whose "No"
        // option is flagged "Q".
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(88,"Location","Present Address of CSP Location","T/NQ","","","",false,false,optionsArrayList19));

        ArrayList<OptionData> optionsArrayList20 = new ArrayList<>();
        // The second of the two "T/PNQ" entries, after id 6. Like id 6, it is followed by "S/PQ"
        // entries, here ids 90 and 91.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(89,"Location","How far is CSP from Mandated Location (in km)","T/PNQ","","","",false,false,optionsArrayList20));

        ArrayList<OptionData> optionsArrayList21 = new ArrayList<>();
        optionsArrayList21.add(new OptionData("Yes","","","","",""));
        optionsArrayList21.add(new OptionData("No","R","","Remarks","",""));
        optionsArrayList21.add(new OptionData("Partially","R","","Remarks","",""));
        // "Partially" and "No" both ask for remarks, while "Yes" has no follow-up.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(90,"Location","Are mandated  FIP villages / ward getting serviced ?","S/PQ","","","",false,false,optionsArrayList21));

        ArrayList<OptionData> optionsArrayList22 = new ArrayList<>();
        // Second "U" option: "Yes" asks for an upload with the prompt "Upload letter". "No" asks
        // for remarks.
        optionsArrayList22.add(new OptionData("Yes","U","","Upload letter","",""));
        optionsArrayList22.add(new OptionData("No","R","","Remarks","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(91,"Location","Is Link Branch communicated in writing ?","S/PQ","","","",false,false,optionsArrayList22));

        ArrayList<OptionData> optionsArrayList23 = new ArrayList<>();
        optionsArrayList23.add(new OptionData("Yes","","","","",""));
        optionsArrayList23.add(new OptionData("No","Q","","","",""));
        // The last of the three entries whose "No" option is flagged "Q" with an empty prompt.
        // Only id 93 sits between this entry and id 94.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(92,"Competition","Competition CSPs in Neighbourhood (Outside 2 Km)","S","","","",false,false,optionsArrayList23));

        ArrayList<OptionData> optionsArrayList24 = new ArrayList<>();
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(93,"Competition","give details Bank/ Name/ distance/ Is it approved Location","T/NQ","","","",false,false,optionsArrayList24));

        ArrayList<OptionData> optionsArrayList25 = new ArrayList<>();
        optionsArrayList25.add(new OptionData("Yes","U","","Upload letter","",""));
        optionsArrayList25.add(new OptionData("No","R","","Remarks","",""));
        // Same options as id 91 (upload on "Yes", remarks on "No") but built as a separate list.
        // This is the last entry of the "Competition" section.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(94,"Competition","is Link Branch formally communicated in writing ?","S/PQ","","","",false,false,optionsArrayList25));

        ArrayList<OptionData> optionsArrayList26 = new ArrayList<>();
        // Ids 95 to 98 form the "ACQUIRED CUSTOMERS" section at indexes 30 to 33, after id 94 and
        // before id 21. The text of id 95 keeps its leading space.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(95,"ACQUIRED CUSTOMERS"," No. of customers enrolled","T","","","",false,false,optionsArrayList26));

        ArrayList<OptionData> optionsArrayList27 = new ArrayList<>();
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(96,"ACQUIRED CUSTOMERS","Reason - Enrolled account not activated - more than 30 days","T","","","",false,false,optionsArrayList27));

        ArrayList<OptionData> optionsArrayList28 = new ArrayList<>();
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(97,"ACQUIRED CUSTOMERS","Approx pending Issuance of  ATM cards","T","","","",false,false,optionsArrayList28));

        ArrayList<OptionData> optionsArrayList29 = new ArrayList<>();
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(98,"ACQUIRED CUSTOMERS","Approx pending Activation of ATM cards","T","","","",false,false,optionsArrayList29));

        ArrayList<OptionData> optionsArrayList30 = new ArrayList<>();
        optionsArrayList30.add(new OptionData("Yes","R","","Remarks","",""));
        optionsArrayList30.add(new OptionData("No","R","","Remarks","",""));
        optionsArrayList30.add(new OptionData("Damaged","R","","Remarks","",""));
        // Id 21 lands at index 34. From here ids 21 to 72 are appended in unbroken order at
        // indexes 34 to 85, so within that run the index equals the id plus 13.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(21,"OUTDOOR BRANDING","Indication Board at  village entrance","S","","","",false,false,optionsArrayList30));

        ArrayList<OptionData> optionsArrayList31 = new ArrayList<>();
        optionsArrayList31.add(new OptionData("Yes","R","","Remarks","",""));
        optionsArrayList31.add(new OptionData("No","R","","Remarks","",""));
        optionsArrayList31.add(new OptionData("Damaged","R","","Remarks","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(22,"OUTDOOR BRANDING","Indication Board in street","S","","","",false,false,optionsArrayList31));

        ArrayList<OptionData> optionsArrayList32 = new ArrayList<>();
        optionsArrayList32.add(new OptionData("Yes","R","","Remarks","",""));
        optionsArrayList32.add(new OptionData("No","R","","Remarks","",""));
        optionsArrayList32.add(new OptionData("Damaged","R","","Remarks","",""));
        // A fourth option, "Not Updated", appears on id 23 but not on ids 21, 22 and 24. Every
        // option in these four questions, including "Yes", asks for remarks.
        optionsArrayList32.add(new OptionData("Not Updated","R","","Remarks","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(23,"OUTDOOR BRANDING","Standard Kiosk Sign board displayed","S","","","",false,false,optionsArrayList32));

        ArrayList<OptionData> optionsArrayList33 = new ArrayList<>();
        optionsArrayList33.add(new OptionData("Yes","R","","Remarks","",""));
        optionsArrayList33.add(new OptionData("No","R","","Remarks","",""));
        optionsArrayList33.add(new OptionData("Damaged","R","","Remarks","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(24,"OUTDOOR BRANDING","ATM/AEPS Signage Displayed","S","","","",false,false,optionsArrayList33));

        ArrayList<OptionData> optionsArrayList34 = new ArrayList<>();
        optionsArrayList34.add(new OptionData("Yes","R","","Remarks","",""));
        optionsArrayList34.add(new OptionData("No","R","","Remarks","",""));
        optionsArrayList34.add(new OptionData("Damaged","R","","Remarks","",""));
        optionsArrayList34.add(new OptionData("Not Updated","R","","Remarks","",""));
        optionsArrayList34.add(new OptionData("N/A","R","","Remarks","",""));
        // Ids 25 to 31 each get the same five options, all flagged "R" with "Remarks", as separate
        // lists. Id 32 drops "Not Updated", and ids 33 to 35 drop "N/A" instead.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(25,"INDOOR NOTICE ELEMENTS","Standard Dos and Don'ts Poster","S","","","",false,false,optionsArrayList34));

        ArrayList<OptionData> optionsArrayList35 = new ArrayList<>();
        optionsArrayList35.add(new OptionData("Yes","R","","Remarks","",""));
        optionsArrayList35.add(new OptionData("No","R","","Remarks","",""));
        optionsArrayList35.add(new OptionData("Damaged","R","","Remarks","",""));
        optionsArrayList35.add(new OptionData("Not Updated","R","","Remarks","",""));
        optionsArrayList35.add(new OptionData("N/A","R","","Remarks","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(26,"INDOOR NOTICE ELEMENTS","Services / products Poster","S","","","",false,false,optionsArrayList35));

        ArrayList<OptionData> optionsArrayList36 = new ArrayList<>();
        optionsArrayList36.add(new OptionData("Yes","R","","Remarks","",""));
        optionsArrayList36.add(new OptionData("No","R","","Remarks","",""));
        optionsArrayList36.add(new OptionData("Damaged","R","","Remarks","",""));
        optionsArrayList36.add(new OptionData("Not Updated","R","","Remarks","",""));
        optionsArrayList36.add(new OptionData("N/A","R","","Remarks","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(27,"INDOOR NOTICE ELEMENTS"," Service Charge Poster","S","","","",false,false,optionsArrayList36));

        ArrayList<OptionData> optionsArrayList37 = new ArrayList<>();
        optionsArrayList37.add(new OptionData("Yes","R","","Remarks","",""));
        optionsArrayList37.add(new OptionData("No","R","","Remarks","",""));
        optionsArrayList37.add(new OptionData("Damaged","R","","Remarks","",""));
        optionsArrayList37.add(new OptionData("Not Updated","R","","Remarks","",""));
        optionsArrayList37.add(new OptionData("N/A","R","","Remarks","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(28,"INDOOR NOTICE ELEMENTS","Micro ATM Poster ","S","","","",false,false,optionsArrayList37));

        ArrayList<OptionData> optionsArrayList38 = new ArrayList<>();
        optionsArrayList38.add(new OptionData("Yes","R","","Remarks","",""));
        optionsArrayList38.add(new OptionData("No","R","","Remarks","",""));
        optionsArrayList38.add(new OptionData("Damaged","R","","Remarks","",""));
        optionsArrayList38.add(new OptionData("Not Updated","R","","Remarks","",""));
        optionsArrayList38.add(new OptionData("N/A","R","","Remarks","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(29,"INDOOR NOTICE ELEMENTS","HELPLINE Poster","S","","","",false,false,optionsArrayList38));

        ArrayList<OptionData> optionsArrayList39 = new ArrayList<>();
        optionsArrayList39.add(new OptionData("Yes","R","","Remarks","",""));
        optionsArrayList39.add(new OptionData("No","R","","Remarks","",""));
        optionsArrayList39.add(new OptionData("Damaged","R","","Remarks","",""));
        optionsArrayList39.add(new OptionData("Not Updated","R","","Remarks","",""));
        optionsArrayList39.add(new OptionData("N/A","R","","Remarks","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(30,"INDOOR NOTICE ELEMENTS","CSP ID Card","S","","","",false,false,optionsArrayList39));

        ArrayList<OptionData> optionsArrayList40 = new ArrayList<>();
        optionsArrayList40.add(new OptionData("Yes","R","","Remarks","",""));
        optionsArrayList40.add(new OptionData("No","R","","Remarks","",""));
        optionsArrayList40.add(new OptionData("Damaged","R","","Remarks","",""));
        optionsArrayList40.add(new OptionData("Not Updated","R","","Remarks","",""));
        optionsArrayList40.add(new OptionData("N/A","R","","Remarks","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(31,"INDOOR NOTICE ELEMENTS","Framed CSP Certificate","S","","","",false,false,optionsArrayList40));

        ArrayList<OptionData> optionsArrayList41 = new ArrayList<>();
        optionsArrayList41.add(new OptionData("Yes","R","","Remarks","",""));
        optionsArrayList41.add(new OptionData("No","R","","Remarks","",""));
        optionsArrayList41.add(new OptionData("Damaged","R","","Remarks","",""));
        optionsArrayList41.add(new OptionData("N/A","R","","Remarks","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(32,"INDOOR NOTICE ELEMENTS","Framed CSP IIBF Certificate","S","","","",false,false,optionsArrayList41));

        ArrayList<OptionData> optionsArrayList42 = new ArrayList<>();
        optionsArrayList42.add(new OptionData("Yes","R","","Remarks","",""));
        optionsArrayList42.add(new OptionData("No","R","","Remarks","",""));
        optionsArrayList42.add(new OptionData("Damaged","R","","Remarks","",""));
        optionsArrayList42.add(new OptionData("Not Updated","R","","Remarks","",""));
        // The section label contains two spaces between "INDOOR" and "SOCIAL". Any string match on
        // it has to include both spaces.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(33,"INDOOR  SOCIAL SERVICE POSTERS","APY Poster","S","","","",false,false,optionsArrayList42));

        ArrayList<OptionData> optionsArrayList43 = new ArrayList<>();
        optionsArrayList43.add(new OptionData("Yes","R","","Remarks","",""));
        optionsArrayList43.add(new OptionData("No","R","","Remarks","",""));
        optionsArrayList43.add(new OptionData("Damaged","R","","Remarks","",""));
        optionsArrayList43.add(new OptionData("Not Updated","R","","Remarks","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(34,"INDOOR  SOCIAL SERVICE POSTERS","PMJJBY Poster","S","","","",false,false,optionsArrayList43));

        ArrayList<OptionData> optionsArrayList44 = new ArrayList<>();
        optionsArrayList44.add(new OptionData("Yes","R","","Remarks","",""));
        optionsArrayList44.add(new OptionData("No","R","","Remarks","",""));
        optionsArrayList44.add(new OptionData("Damaged","R","","Remarks","",""));
        optionsArrayList44.add(new OptionData("Not Updated","R","","Remarks","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(35,"INDOOR  SOCIAL SERVICE POSTERS","PMSBY","S","","","",false,false,optionsArrayList44));

        ArrayList<OptionData> optionsArrayList45 = new ArrayList<>();
        optionsArrayList45.add(new OptionData("Working","R","","Remarks","",""));
        optionsArrayList45.add(new OptionData("Partially","R","","Remarks","",""));
        optionsArrayList45.add(new OptionData("Not Working","R","","Remarks","",""));
        // Id 36 answers with working-state labels rather than Yes/No. All three options still ask
        // for remarks.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(36,"KIOSK DEVICES & STATIONARY","PC Kiosk- working condition","S","","","",false,false,optionsArrayList45));

        ArrayList<OptionData> optionsArrayList46 = new ArrayList<>();
        optionsArrayList46.add(new OptionData("Yes","R","","Remarks","",""));
        optionsArrayList46.add(new OptionData("No","R","","Remarks","",""));
        optionsArrayList46.add(new OptionData("Not Always","R","","Remarks","",""));
        optionsArrayList46.add(new OptionData("N/A","R","","Remarks","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(37,"KIOSK DEVICES & STATIONARY","mATM/ Pinpad-working condition","S","","","",false,false,optionsArrayList46));

        ArrayList<OptionData> optionsArrayList47 = new ArrayList<>();
        optionsArrayList47.add(new OptionData("Yes","R","","Remarks","",""));
        optionsArrayList47.add(new OptionData("No","R","","Remarks","",""));
        optionsArrayList47.add(new OptionData("Not Always","R","","Remarks","",""));
        // Lower-case "faulty" here, while id 40 uses "Faulty". As plain string labels the two
        // differ.
        optionsArrayList47.add(new OptionData("faulty","R","","Remarks","",""));
        optionsArrayList47.add(new OptionData("N/A","R","","Remarks","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(38,"KIOSK DEVICES & STATIONARY","Receipt Printer","S","","","",false,false,optionsArrayList47));

        ArrayList<OptionData> optionsArrayList48 = new ArrayList<>();
        optionsArrayList48.add(new OptionData("Yes","R","","Remarks","",""));
        optionsArrayList48.add(new OptionData("No","R","","Remarks","",""));
        optionsArrayList48.add(new OptionData("Not Adequate","R","","Remarks","",""));
        optionsArrayList48.add(new OptionData("N/A","R","","Remarks","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(39,"KIOSK DEVICES & STATIONARY","Printing Stationary","S","","","",false,false,optionsArrayList48));

        ArrayList<OptionData> optionsArrayList49 = new ArrayList<>();
        optionsArrayList49.add(new OptionData("Yes","R","","Remarks","",""));
        optionsArrayList49.add(new OptionData("No","R","","Remarks","",""));
        optionsArrayList49.add(new OptionData("Faulty","R","","Remarks","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(40,"KIOSK DEVICES & STATIONARY","CSP Stamp  & OSV Stamp","S","","","",false,false,optionsArrayList49));

        ArrayList<OptionData> optionsArrayList50 = new ArrayList<>();
        optionsArrayList50.add(new OptionData("Yes","R","","Remarks","",""));
        optionsArrayList50.add(new OptionData("No","R","","Remarks","",""));
        optionsArrayList50.add(new OptionData("Not Updated","R","","Remarks","",""));
        optionsArrayList50.add(new OptionData("N/A","R","","Remarks","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(41,"KIOSK DEVICES & STATIONARY","A/c Opening Form","S","","","",false,false,optionsArrayList50));

        ArrayList<OptionData> optionsArrayList51 = new ArrayList<>();
        optionsArrayList51.add(new OptionData("Yes","R","","Remarks","",""));
        optionsArrayList51.add(new OptionData("No","R","","Remarks","",""));
        optionsArrayList51.add(new OptionData("Not Always","R","","Remarks","",""));
        optionsArrayList51.add(new OptionData("N/A","R","","Remarks","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(42,"KIOSK DEVICES & STATIONARY","Txn announcement on Speakers in Hindi","S","","","",false,false,optionsArrayList51));

        ArrayList<OptionData> optionsArrayList52 = new ArrayList<>();
        optionsArrayList52.add(new OptionData("Line Broadband","R","","Remarks","",""));
        optionsArrayList52.add(new OptionData("Mobile Dongle","R","","Remarks","",""));
        optionsArrayList52.add(new OptionData("Mobile","R","","Remarks","",""));
        // Id 43's options name connection kinds rather than a yes/no answer. Every choice asks for
        // remarks.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(43,"KIOSK DEVICES & STATIONARY"," Internet","S","","","",false,false,optionsArrayList52));

        ArrayList<OptionData> optionsArrayList53 = new ArrayList<>();
        // Ids 44 and 45 are free-text entries, typed "T" with their own empty lists. The text of
        // id 44 keeps its leading space.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(44,"KIOSK DEVICES & STATIONARY"," Windows & Internet Explorer version","T","","","",false,false,optionsArrayList53));

        ArrayList<OptionData> optionsArrayList54 = new ArrayList<>();
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(45,"KIOSK DEVICES & STATIONARY","Java Version","T","","","",false,false,optionsArrayList54));

        ArrayList<OptionData> optionsArrayList55 = new ArrayList<>();
        optionsArrayList55.add(new OptionData("Yes","R","","Remarks","",""));
        optionsArrayList55.add(new OptionData("No","R","","Remarks","",""));
        optionsArrayList55.add(new OptionData("Not Regular","R","","Remarks","",""));
        optionsArrayList55.add(new OptionData("N/A","R","","Remarks","",""));
        // Ids 46 to 52 each get the same four options ("Yes", "No", "Not Regular", "N/A"), all
        // asking for remarks, built as separate lists.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(46,"ACTIVITY REGISTERS MAINTAINENCE","Customer contact Register","S","","","",false,false,optionsArrayList55));

        ArrayList<OptionData> optionsArrayList56 = new ArrayList<>();
        optionsArrayList56.add(new OptionData("Yes","R","","Remarks","",""));
        optionsArrayList56.add(new OptionData("No","R","","Remarks","",""));
        optionsArrayList56.add(new OptionData("Not Regular","R","","Remarks","",""));
        optionsArrayList56.add(new OptionData("N/A","R","","Remarks","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(47,"ACTIVITY REGISTERS MAINTAINENCE","Daily transaction Register","S","","","",false,false,optionsArrayList56));

        ArrayList<OptionData> optionsArrayList57 = new ArrayList<>();
        optionsArrayList57.add(new OptionData("Yes","R","","Remarks","",""));
        optionsArrayList57.add(new OptionData("No","R","","Remarks","",""));
        optionsArrayList57.add(new OptionData("Not Regular","R","","Remarks","",""));
        optionsArrayList57.add(new OptionData("N/A","R","","Remarks","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(48,"ACTIVITY REGISTERS MAINTAINENCE","Loan application received / disposal Register","S","","","",false,false,optionsArrayList57));

        ArrayList<OptionData> optionsArrayList58 = new ArrayList<>();
        optionsArrayList58.add(new OptionData("Yes","R","","Remarks","",""));
        optionsArrayList58.add(new OptionData("No","R","","Remarks","",""));
        optionsArrayList58.add(new OptionData("Not Regular","R","","Remarks","",""));
        optionsArrayList58.add(new OptionData("N/A","R","","Remarks","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(49,"ACTIVITY REGISTERS MAINTAINENCE","Complaint Register","S","","","",false,false,optionsArrayList58));

        ArrayList<OptionData> optionsArrayList59 = new ArrayList<>();
        optionsArrayList59.add(new OptionData("Yes","R","","Remarks","",""));
        optionsArrayList59.add(new OptionData("No","R","","Remarks","",""));
        optionsArrayList59.add(new OptionData("Not Regular","R","","Remarks","",""));
        optionsArrayList59.add(new OptionData("N/A","R","","Remarks","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(50,"ACTIVITY REGISTERS MAINTAINENCE","Account opening Register","S","","","",false,false,optionsArrayList59));

        ArrayList<OptionData> optionsArrayList60 = new ArrayList<>();
        optionsArrayList60.add(new OptionData("Yes","R","","Remarks","",""));
        optionsArrayList60.add(new OptionData("No","R","","Remarks","",""));
        optionsArrayList60.add(new OptionData("Not Regular","R","","Remarks","",""));
        optionsArrayList60.add(new OptionData("N/A","R","","Remarks","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(51,"ACTIVITY REGISTERS MAINTAINENCE","ID card issue Register","S","","","",false,false,optionsArrayList60));

        ArrayList<OptionData> optionsArrayList61 = new ArrayList<>();
        optionsArrayList61.add(new OptionData("Yes","R","","Remarks","",""));
        optionsArrayList61.add(new OptionData("No","R","","Remarks","",""));
        optionsArrayList61.add(new OptionData("Not Regular","R","","Remarks","",""));
        optionsArrayList61.add(new OptionData("N/A","R","","Remarks","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(52,"ACTIVITY REGISTERS MAINTAINENCE","Visiting officials Register","S","","","",false,false,optionsArrayList61));

        ArrayList<OptionData> optionsArrayList62 = new ArrayList<>();
        optionsArrayList62.add(new OptionData("Yes","R","","Remarks","",""));
        optionsArrayList62.add(new OptionData("No","R","","Remarks","",""));
        optionsArrayList62.add(new OptionData("Mixed Response","R","","Remarks","",""));
        // Ids 53 to 61 make up "OPERATIONAL HYGIENE". Their label sets vary ("Mixed Response",
        // "Ack in Txn Register", "Not Always"), but every option in the section is flagged "R"
        // with "Remarks".
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(53,"OPERATIONAL HYGIENE","Adequate Txn cash","S","","","",false,false,optionsArrayList62));

        ArrayList<OptionData> optionsArrayList63 = new ArrayList<>();
        optionsArrayList63.add(new OptionData("Yes","R","","Remarks","",""));
        optionsArrayList63.add(new OptionData("No","R","","Remarks","",""));
        optionsArrayList63.add(new OptionData("Ack in Txn Register","R","","Remarks","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(54,"OPERATIONAL HYGIENE","Printed Txn  Acknowledgement- issued to Customer","S","","","",false,false,optionsArrayList63));

        ArrayList<OptionData> optionsArrayList64 = new ArrayList<>();
        optionsArrayList64.add(new OptionData("Yes","R","","Remarks","",""));
        optionsArrayList64.add(new OptionData("No","R","","Remarks","",""));
        optionsArrayList64.add(new OptionData("Not Always","R","","Remarks","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(55,"OPERATIONAL HYGIENE","Hand Written receipts against Cash Handling","S","","","",false,false,optionsArrayList64));

        ArrayList<OptionData> optionsArrayList65 = new ArrayList<>();
        optionsArrayList65.add(new OptionData("Branch","R","","Remarks","",""));
        optionsArrayList65.add(new OptionData("CSP","R","","Remarks","",""));
        // Both of id 56's choices are places, not yes/no, and both ask for remarks.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(56,"OPERATIONAL HYGIENE","Passbook Issued by","S","","","",false,false,optionsArrayList65));

        ArrayList<OptionData> optionsArrayList66 = new ArrayList<>();
        optionsArrayList66.add(new OptionData("Yes","R","","Remarks","",""));
        optionsArrayList66.add(new OptionData("No","R","","Remarks","",""));
        optionsArrayList66.add(new OptionData("Not Always","R","","Remarks","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(57,"OPERATIONAL HYGIENE","Passbooks  updated by Hand","S","","","",false,false,optionsArrayList66));

        ArrayList<OptionData> optionsArrayList67 = new ArrayList<>();
        optionsArrayList67.add(new OptionData("Yes","R","","Remarks","",""));
        optionsArrayList67.add(new OptionData("No","R","","Remarks","",""));
        optionsArrayList67.add(new OptionData("Not Always","R","","Remarks","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(58,"OPERATIONAL HYGIENE","Customer's Transaction Acknowledgement in Register ","S","","","",false,false,optionsArrayList67));

        ArrayList<OptionData> optionsArrayList68 = new ArrayList<>();
        optionsArrayList68.add(new OptionData("Yes","R","","Remarks","",""));
        optionsArrayList68.add(new OptionData("No","R","","Remarks","",""));
        optionsArrayList68.add(new OptionData("Mixed Response","R","","Remarks","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(59,"OPERATIONAL HYGIENE","A/c Statement printed & issued on demand","S","","","",false,false,optionsArrayList68));

        ArrayList<OptionData> optionsArrayList69 = new ArrayList<>();
        optionsArrayList69.add(new OptionData("Yes","R","","Remarks","",""));
        optionsArrayList69.add(new OptionData("No","R","","Remarks","",""));
        optionsArrayList69.add(new OptionData("Not Always","R","","Remarks","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(60,"OPERATIONAL HYGIENE","CSP Stamp on all a/c opening forms","S","","","",false,false,optionsArrayList69));

        ArrayList<OptionData> optionsArrayList70 = new ArrayList<>();
        optionsArrayList70.add(new OptionData("Bank","R","","Remarks","",""));
        optionsArrayList70.add(new OptionData("IIBF Agency","R","","Remarks","",""));
        optionsArrayList70.add(new OptionData("Not Certified","R","","Remarks","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(61,"OPERATIONAL HYGIENE","IIBF Certification","S","","","",false,false,optionsArrayList70));

        ArrayList<OptionData> optionsArrayList71 = new ArrayList<>();
        optionsArrayList71.add(new OptionData("Nil","R","","Remarks","",""));
        optionsArrayList71.add(new OptionData("Low","R","","Remarks","",""));
        optionsArrayList71.add(new OptionData("Moderate","","","","",""));
        optionsArrayList71.add(new OptionData("Aggressive","","","","",""));
        // This four-level scale repeats, as separate lists, for the 14 questions with ids 62 to 72
        // and 99 to 101. In each, "Nil" and "Low" ask for remarks, while "Moderate" and
        // "Aggressive" carry no flag or prompt.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(62,"KIOSK's BC TRANSACTIONS","Customer Account Opening","S","","","",false,false,optionsArrayList71));

        ArrayList<OptionData> optionsArrayList72 = new ArrayList<>();
        optionsArrayList72.add(new OptionData("Nil","R","","Remarks","",""));
        optionsArrayList72.add(new OptionData("Low","R","","Remarks","",""));
        optionsArrayList72.add(new OptionData("Moderate","","","","",""));
        optionsArrayList72.add(new OptionData("Aggressive","","","","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(63,"KIOSK's BC TRANSACTIONS","Aadhaar Seeding","S","","","",false,false,optionsArrayList72));

        ArrayList<OptionData> optionsArrayList73 = new ArrayList<>();
        optionsArrayList73.add(new OptionData("Nil","R","","Remarks","",""));
        optionsArrayList73.add(new OptionData("Low","R","","Remarks","",""));
        optionsArrayList73.add(new OptionData("Moderate","","","","",""));
        optionsArrayList73.add(new OptionData("Aggressive","","","","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(64,"KIOSK's BC TRANSACTIONS","RD / FD Account Opening","S","","","",false,false,optionsArrayList73));

        ArrayList<OptionData> optionsArrayList74 = new ArrayList<>();
        optionsArrayList74.add(new OptionData("Nil","R","","Remarks","",""));
        optionsArrayList74.add(new OptionData("Low","R","","Remarks","",""));
        optionsArrayList74.add(new OptionData("Moderate","","","","",""));
        optionsArrayList74.add(new OptionData("Aggressive","","","","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(65,"KIOSK's BC TRANSACTIONS","AEPS  Transactions","S","","","",false,false,optionsArrayList74));

        ArrayList<OptionData> optionsArrayList75 = new ArrayList<>();
        optionsArrayList75.add(new OptionData("Nil","R","","Remarks","",""));
        optionsArrayList75.add(new OptionData("Low","R","","Remarks","",""));
        optionsArrayList75.add(new OptionData("Moderate","","","","",""));
        optionsArrayList75.add(new OptionData("Aggressive","","","","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(66,"KIOSK's BC TRANSACTIONS","ATM card Txns","S","","","",false,false,optionsArrayList75));

        ArrayList<OptionData> optionsArrayList76 = new ArrayList<>();
        optionsArrayList76.add(new OptionData("Nil","R","","Remarks","",""));
        optionsArrayList76.add(new OptionData("Low","R","","Remarks","",""));
        optionsArrayList76.add(new OptionData("Moderate","","","","",""));
        optionsArrayList76.add(new OptionData("Aggressive","","","","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(67,"KIOSK's BC TRANSACTIONS"," Off US Transactions","S","","","",false,false,optionsArrayList76));

        ArrayList<OptionData> optionsArrayList77 = new ArrayList<>();
        optionsArrayList77.add(new OptionData("Nil","R","","Remarks","",""));
        optionsArrayList77.add(new OptionData("Low","R","","Remarks","",""));
        optionsArrayList77.add(new OptionData("Moderate","","","","",""));
        optionsArrayList77.add(new OptionData("Aggressive","","","","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(68,"KIOSK's BC TRANSACTIONS","Fund / Money Transfer","S","","","",false,false,optionsArrayList77));

        ArrayList<OptionData> optionsArrayList78 = new ArrayList<>();
        optionsArrayList78.add(new OptionData("Nil","R","","Remarks","",""));
        optionsArrayList78.add(new OptionData("Low","R","","Remarks","",""));
        optionsArrayList78.add(new OptionData("Moderate","","","","",""));
        optionsArrayList78.add(new OptionData("Aggressive","","","","",""));
        // The section label here differs from the previous run ("BC") by one letter ("BF"). Ids 69
        // to 72 and then 99 to 101 carry this label, in that order.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(69,"KIOSK's BF TRANSACTIONS","Loan Sourcing","S","","","",false,false,optionsArrayList78));

        ArrayList<OptionData> optionsArrayList79 = new ArrayList<>();
        optionsArrayList79.add(new OptionData("Nil","R","","Remarks","",""));
        optionsArrayList79.add(new OptionData("Low","R","","Remarks","",""));
        optionsArrayList79.add(new OptionData("Moderate","","","","",""));
        optionsArrayList79.add(new OptionData("Aggressive","","","","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(70,"KIOSK's BF TRANSACTIONS","NPA Collection","S","","","",false,false,optionsArrayList79));

        ArrayList<OptionData> optionsArrayList80 = new ArrayList<>();
        optionsArrayList80.add(new OptionData("Nil","R","","Remarks","",""));
        optionsArrayList80.add(new OptionData("Low","R","","Remarks","",""));
        optionsArrayList80.add(new OptionData("Moderate","","","","",""));
        optionsArrayList80.add(new OptionData("Aggressive","","","","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(71,"KIOSK's BF TRANSACTIONS","Large RD / FD Sourcing","S","","","",false,false,optionsArrayList80));

        ArrayList<OptionData> optionsArrayList81 = new ArrayList<>();
        optionsArrayList81.add(new OptionData("Nil","R","","Remarks","",""));
        optionsArrayList81.add(new OptionData("Low","R","","Remarks","",""));
        optionsArrayList81.add(new OptionData("Moderate","","","","",""));
        optionsArrayList81.add(new OptionData("Aggressive","","","","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(72,"KIOSK's BF TRANSACTIONS","Non-Kiosk-, Branch Customer Services (Aadhaar Seeding)","S","","","",false,false,optionsArrayList81));

        ArrayList<OptionData> optionsArrayList82 = new ArrayList<>();
        optionsArrayList82.add(new OptionData("Nil","R","","Remarks","",""));
        optionsArrayList82.add(new OptionData("Low","R","","Remarks","",""));
        optionsArrayList82.add(new OptionData("Moderate","","","","",""));
        optionsArrayList82.add(new OptionData("Aggressive","","","","",""));
        // Ids 99, 100 and 101 are appended at indexes 86, 87 and 88, between id 72 and id 73. This
        // pushes ids 73 to 84 to indexes 89 to 100.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(99,"KIOSK's BF TRANSACTIONS","Non-Kiosk-, Branch Customer Services (PMJJBY)","S","","","",false,false,optionsArrayList82));

        ArrayList<OptionData> optionsArrayList83 = new ArrayList<>();
        optionsArrayList83.add(new OptionData("Nil","R","","Remarks","",""));
        optionsArrayList83.add(new OptionData("Low","R","","Remarks","",""));
        optionsArrayList83.add(new OptionData("Moderate","","","","",""));
        optionsArrayList83.add(new OptionData("Aggressive","","","","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(100,"KIOSK's BF TRANSACTIONS","Non-Kiosk-, Branch Customer Services (PMSBY)","S","","","",false,false,optionsArrayList83));

        ArrayList<OptionData> optionsArrayList84 = new ArrayList<>();
        optionsArrayList84.add(new OptionData("Nil","R","","Remarks","",""));
        optionsArrayList84.add(new OptionData("Low","R","","Remarks","",""));
        optionsArrayList84.add(new OptionData("Moderate","","","","",""));
        optionsArrayList84.add(new OptionData("Aggressive","","","","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(101,"KIOSK's BF TRANSACTIONS","Non-Kiosk-, Branch Customer Services (APY)","S","","","",false,false,optionsArrayList84));

        ArrayList<OptionData> optionsArrayList85 = new ArrayList<>();
        // Id 73 is a free-text entry with its own empty list. It opens the "BANK SUPPORT &
        // MONITORING" section.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(73,"BANK SUPPORT & MONITORING","Average No. of days of Activating Customer Account","T","","","",false,false,optionsArrayList85));

        ArrayList<OptionData> optionsArrayList86 = new ArrayList<>();
        optionsArrayList86.add(new OptionData("Good","","","","",""));
        // Here the "R" prompt is "Challenges" rather than "Remarks". Ids 74 and 75 are the only
        // entries using it, and "Good" carries no follow-up.
        optionsArrayList86.add(new OptionData("Average","R","","Challenges","",""));
        optionsArrayList86.add(new OptionData("Poor","R","","Challenges","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(74,"BANK SUPPORT & MONITORING","Level of Support by Link Branch /RO","S","","","",false,false,optionsArrayList86));

        ArrayList<OptionData> optionsArrayList87 = new ArrayList<>();
        optionsArrayList87.add(new OptionData("Yes","","","","",""));
        // "No" asks for challenges, while "Yes" has no follow-up. Id 76 below takes the interval
        // itself as a separate question.
        optionsArrayList87.add(new OptionData("No","R","","Challenges","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(75,"BANK SUPPORT & MONITORING","Interval of Visits by Bank Official &  recorded in visit book","S","","","",false,false,optionsArrayList87));

        ArrayList<OptionData> optionsArrayList88 = new ArrayList<>();
        optionsArrayList88.add(new OptionData("Weekly","","","","",""));
        optionsArrayList88.add(new OptionData("Monthly","","","","",""));
        optionsArrayList88.add(new OptionData("Quarterly","","","","",""));
        optionsArrayList88.add(new OptionData("Halfyearly","","","","",""));
        optionsArrayList88.add(new OptionData("Yearly","","","","",""));
        optionsArrayList88.add(new OptionData("Irregular","","","","",""));
        // All six interval choices carry no flag or prompt. The text "Interval of Visits : " keeps
        // its trailing space.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(76,"BANK SUPPORT & MONITORING","Interval of Visits : ","S","","","",false,false,optionsArrayList88));

        ArrayList<OptionData> optionsArrayList89 = new ArrayList<>();
        // Ids 77 to 81 are free-text entries whose section label is the same string as their
        // question text. Each has its own empty list.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(77,"CSP's CHALLENGES wrt BANK","CSP's CHALLENGES wrt BANK","T","","","",false,false,optionsArrayList89));

        ArrayList<OptionData> optionsArrayList90 = new ArrayList<>();
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(78,"OPERATIONAL ISSUES / COMPLAINTS By CSP","OPERATIONAL ISSUES / COMPLAINTS By CSP","T","","","",false,false,optionsArrayList90));

        ArrayList<OptionData> optionsArrayList91 = new ArrayList<>();
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(79,"RESOLUTIONS/ TRAININGS  provided by OFFICIAL","RESOLUTIONS/ TRAININGS  provided by OFFICIAL","T","","","",false,false,optionsArrayList91));

        ArrayList<OptionData> optionsArrayList92 = new ArrayList<>();
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(80,"END CUSTOMER's FEEDBACK wrt CSP","END CUSTOMER's FEEDBACK wrt CSP","T","","","",false,false,optionsArrayList92));

        ArrayList<OptionData> optionsArrayList93 = new ArrayList<>();
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(81,"AUDITOR's FEEDBACK / OBSERVATIONS / SUGGESTIONS","AUDITOR's FEEDBACK / OBSERVATIONS / SUGGESTIONS","T","","","",false,false,optionsArrayList93));

        ArrayList<OptionData> optionsArrayList94 = new ArrayList<>();
        // Ids 82, 83 and 84 are the only "M" entries, and each of their lists ends with a "None"
        // option. Every option in these three lists has an empty flag and prompt.
        optionsArrayList94.add(new OptionData("Document Centre","","","","",""));
        optionsArrayList94.add(new OptionData("Program Letter","","","","",""));
        optionsArrayList94.add(new OptionData("Training Material","","","","",""));
        optionsArrayList94.add(new OptionData("Commision Details","","","","",""));
        optionsArrayList94.add(new OptionData("Services","","","","",""));
        optionsArrayList94.add(new OptionData("Txn Failure","","","","",""));
        optionsArrayList94.add(new OptionData("handling","","","","",""));
        optionsArrayList94.add(new OptionData("None","","","","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(82,"ZIPLINK","CSP's awareness of Ziplink's Tools / Processes","M","","","",false,false,optionsArrayList94));

        ArrayList<OptionData> optionsArrayList95 = new ArrayList<>();
        optionsArrayList95.add(new OptionData("Helpdesk","","","","",""));
        optionsArrayList95.add(new OptionData("Services Sale","","","","",""));
        optionsArrayList95.add(new OptionData("eLimit","","","","",""));
        optionsArrayList95.add(new OptionData("None","","","","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(83,"ZIPLINK","CSP's awareness using Ziplink Mobile App","M","","","",false,false,optionsArrayList95));

        ArrayList<OptionData> optionsArrayList96 = new ArrayList<>();
        optionsArrayList96.add(new OptionData("Recharges","","","","",""));
        // This label keeps a trailing space, so it does not equal the same words without it.
        optionsArrayList96.add(new OptionData("Electricity & Gas Bill Pay ","","","","",""));
        optionsArrayList96.add(new OptionData("Insurance Premium Collection","","","","",""));
        optionsArrayList96.add(new OptionData("Health Insurance","","","","",""));
        optionsArrayList96.add(new OptionData("Money Transfer","","","","",""));
        optionsArrayList96.add(new OptionData("Ticketing","","","","",""));
        optionsArrayList96.add(new OptionData("PAN Card","","","","",""));
        optionsArrayList96.add(new OptionData("None","","","","",""));
        // The final append puts id 84 at index 100. After the constructor returns, the shared list
        // holds 101 entries.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(84,"ZIPLINK","CSP's awareness aware of Ziplink's Services","M","","","",false,false,optionsArrayList96));

    }
}
