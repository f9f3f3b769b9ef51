package com.nordalio.xpresso.subcsfpackage.subcsfmodel;

import com.nordalio.xpresso.applibrary.AppGlobal;

import java.util.ArrayList;

/**
 * Fills the shared static list AppGlobal.auditQuestionArrayList with this form's audit questions.
 * The object keeps no state of its own, so calling the constructor is the whole effect. When it
 * returns, the list holds 101 questions numbered 1 to 101, each number used once. They are not in
 * numeric order, so from index 9 onward a question's list index no longer equals its number minus
 * one.
 */
public class PumpQuestionDataB {
    public PumpQuestionDataB() {
        if(AppGlobal.auditQuestionArrayList.size() != 0) {
            for (int i = AppGlobal.auditQuestionArrayList.size(); i < 0; i--) {
                AppGlobal.auditQuestionArrayList.remove(i);
            }
        }
        // Emptying the shared list first keeps a second construction from appending another full
        // set behind the first. Whatever the list held before is discarded here.
        AppGlobal.auditQuestionArrayList.clear();

        // One builder variable is reused for every question. A question that needs its own options
        // must be given a new ArrayList before its add calls, or its options pile onto the list of
        // the question before it.
        ArrayList<OptionData> alCatc;
//Question 1
        alCatc = new ArrayList<OptionData>();


        // OptionData arguments as used in this file: the first is the answer text. The second is a
        // code that always comes paired with the fourth argument. "R" comes with a prompt such as
        // "Remarks", "MM-YYYY", "Challenges" or "New Mobile Number / Email Id". "U" comes with an
        // "Upload ..." prompt. "Q" and "" come with an empty prompt. Keep code and prompt paired
        // this way when adding options.
        alCatc.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("No", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Not Always", "R", "", "Remarks", "", ""));


        // AuditQuestion arguments here are the number (it matches the "Question" label above it),
        // the section name, the question text and a type code; the remaining arguments are
        // identical for every question in this file. Inserting at index 0 on a just-cleared list
        // is the same as a plain add, so question 1 sits at index 0.
        AppGlobal.auditQuestionArrayList.add(0, new AuditQuestion(1, "WORKING SCHEDULE", "Working Days : seven days of week", "S", "", "","", false, false, alCatc));
//Question 2
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("No", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Not Always", "R", "", "Remarks", "", ""));

        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(2, "WORKING SCHEDULE", "Working Hours : 8 AM to 8 PM", "S", "", "","",  false, false, alCatc));
//Question 3
        alCatc = new ArrayList<OptionData>();
        // Only "Yes" asks for an upload; "No" and "NA" fall back to remarks. Questions 91 and 94
        // repeat this pattern.
        alCatc.add(new OptionData("Yes", "U", "", "Upload Letter Photo", "", ""));
        alCatc.add(new OptionData("No", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("NA", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(3, "WORKING SCHEDULE", "For recent  Leaves, was Link Branch informed in writing", "S", "", "","",  false, false, alCatc));
//Question 4
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        // "No" carries "Q" and no prompt. The questions that follow (5 to 10, with 85 among them)
        // all have type codes ending in NQ, PNQ or PQ. The same layout repeats after questions 87
        // and 92. When reordering, keep such a run directly behind its "Q" question.
        alCatc.add(new OptionData("No", "Q", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(4, "OPERATOR", "Is  Licenced Kiosk Operator running centre", "S", "", "","",  false, false, alCatc));
//Question 5
        alCatc = new ArrayList<OptionData>();
        // These three answers carry neither a code nor a prompt.
        alCatc.add(new OptionData("SubKO- Employee", "", "", "", "", ""));
        alCatc.add(new OptionData("SubKO - Sub Contracted", "", "", "", "", ""));
        alCatc.add(new OptionData("Sub KO - Relative", "", "", "", "", ""));


        // In each run after a "Q" question, the first follower has the NQ suffix, the second PNQ
        // and the rest PQ. Here 5 is S/NQ, 6 is T/PNQ, and 7, 8, 9, 85 and 10 are PQ.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(5, "OPERATOR", "If No- Who is operating", "S/NQ", "", "","",  false, false, alCatc));
//Question 6
        alCatc = new ArrayList<OptionData>();

        // Questions 6, 7, 8, 9 and 85 are all passed this one empty list instance. Give a question
        // its own new ArrayList before adding options to it; otherwise the same options are passed
        // to all five.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(6, "OPERATOR", "Name of Sub KO", "T/PNQ","","", "",  false, false, alCatc));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(7, "OPERATOR", "Mobile number of Sub KO", "T/PQ","","",  "",  false, false, alCatc));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(8, "OPERATOR", "Email id of Sub KO", "T/PQ","","",  "",  false, false, alCatc));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(9, "OPERATOR", "Highest Education of Sub KO", "T/PQ","","",  "",  false, false, alCatc));
        // Number 85 is placed between 9 and 10, at index 9, so question 10 ends up at index 10 and
        // question 20 at index 20.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(85, "OPERATOR", "Aadhaar No. of sub ko", "T/PQ","","",  "",  false, false, alCatc));

//Question 10
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Correct", "", "", "", "", ""));
        // Only "To Update" asks for input, and its prompt names the new mobile number or email id.
        alCatc.add(new OptionData("To Update", "R", "", "New Mobile Number / Email Id", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(10, "OPERATOR", "Check & Update KO -  Mobile/ Email id  KO", "S/PQ", "", "","",  false, false, alCatc));

//Question 11
        alCatc = new ArrayList<OptionData>();
        // For 11 to 15, "Yes" asks nothing and "No" asks for remarks.
        alCatc.add(new OptionData("Yes", "", "", "", "", ""));
        alCatc.add(new OptionData("No", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(11, "OPERATOR", "Is CSP part of Company's Whatsapp group", "S", "", "","",  false, false, alCatc));

//Question 12
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Yes", "", "", "", "", ""));
        alCatc.add(new OptionData("No", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(12, "OPERATOR", "Does CSP Receives Company's Mails", "S", "", "","",  false, false, alCatc));
//Question 13
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Yes", "", "", "", "", ""));
        alCatc.add(new OptionData("No", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(13, "OPERATOR", "Does CSP Receives Company's SMS", "S", "", "","",  false, false, alCatc));

//Question 14
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Yes", "", "", "", "", ""));
        alCatc.add(new OptionData("No", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(14, "OPERATOR", "Is CSP aware of Bank's Support Contacts/ Tools", "S", "", "","",  false, false, alCatc));
//Question 15
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Yes", "", "", "", "", ""));
        alCatc.add(new OptionData("No", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(15, "OPERATOR", "Can CSP self install - Windows/ Kiosk Setting/  RD/ Pinpad", "S", "", "","",  false, false, alCatc));
//Question 16
        alCatc = new ArrayList<OptionData>();
        // This is the reverse of 11 to 15: "Yes" asks for remarks and "No" asks nothing.
        alCatc.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("No", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(16, "OPERATOR", "Does CSP run any other RD/ FID based service on Kiosk", "S", "", "","",  false, false, alCatc));
//Question 17
        alCatc = new ArrayList<OptionData>();
        // "Available" asks for a month and year in the MM-YYYY pattern; "Not Available" asks
        // nothing. Question 18 repeats this.
        alCatc.add(new OptionData("Available", "R", "", "MM-YYYY", "", ""));
        alCatc.add(new OptionData("Not Available", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(17, "OPERATOR", "Police Verification  Date", "S", "", "","",  false, false, alCatc));
//Question 18
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Available", "R", "", "MM-YYYY", "", ""));
        alCatc.add(new OptionData("Not Available", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(18, "OPERATOR", "CSP Agreement", "S", "", "","",  false, false, alCatc));
//Question 19
        alCatc = new ArrayList<OptionData>();

        // Question 19 gets a list of its own.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(19, "OPERATOR", "Highest Education", "T", "", "","",  false, false, alCatc));
        // This empty list is shared by questions 20 and 86 below.
        alCatc = new ArrayList<OptionData>();

        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(20, "OPERATOR", "Passing Year", "T", "", "","",  false, false, alCatc));
        // Number 86 follows 20 at index 21. The run 87 to 98 follows at indices 22 to 33, so
        // question 21 lands at index 34.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(86, "OPERATOR", "college ", "T", "", "",  "",  false, false, alCatc));

//Question 87
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Yes", "", "", "", "", ""));
        // Second "Q" anchor. The run after it is 88 (T/NQ), 89 (T/PNQ), then 90 and 91 (S/PQ).
        alCatc.add(new OptionData("No", "Q", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(87, "Location", "Is CSP operating in Mandated Location ?", "S", "", "","",  false, false, alCatc));
//Question 88
        alCatc = new ArrayList<OptionData>();

        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(88, "Location", "Present Address of CSP Location", "T/NQ", "", "","",  false, false, alCatc));

//Question 89
        alCatc = new ArrayList<OptionData>();

        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(89, "Location", "How far is CSP from Mandated Location (in km)", "T/PNQ", "", "","",  false, false, alCatc));
//Question 90
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Yes", "", "", "", "", ""));
        alCatc.add(new OptionData("No", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Partially", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(90, "Location", "Are mandated  FIP villages / ward getting serviced ?", "S/PQ", "", "","",  false, false, alCatc));
//Question 91
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Yes", "U", "", "Upload letter", "", ""));
        alCatc.add(new OptionData("No", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(91, "Location", "Is Link Branch communicated in writing ?", "S/PQ", "", "","",  false, false, alCatc));

//Question 92
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Yes", "", "", "", "", ""));
        // Third "Q" anchor. The run after it is 93 (T/NQ), then 94 (S/PQ).
        alCatc.add(new OptionData("No", "Q", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(92, "Competition", "Competition CSPs in Neighbourhood (Outside 2 Km)", "S", "", "","",  false, false, alCatc));
//Question 93
        alCatc = new ArrayList<OptionData>();

        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(93, "Competition", "give details Bank/ Name/ distance/ Is it approved Location", "T/NQ", "", "","",  false, false, alCatc));
//Question 94
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Yes", "U", "", "Upload letter", "", ""));
        alCatc.add(new OptionData("No", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(94, "Competition", "is Link Branch formally communicated in writing ?", "S/PQ", "", "","",  false, false, alCatc));

//Question 95
        alCatc = new ArrayList<OptionData>();

        // Questions 95 to 98 use the "T" type with an empty option list, like every other "T"
        // question here.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(95, "ACQUIRED CUSTOMERS", " No. of customers enrolled", "T", "", "","",  false, false, alCatc));
//Question 96
        alCatc = new ArrayList<OptionData>();

        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(96, "ACQUIRED CUSTOMERS", "Reason - Enrolled account not activated - more than 30 days", "T", "", "","",  false, false, alCatc));
//Question 97
        alCatc = new ArrayList<OptionData>();

        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(97, "ACQUIRED CUSTOMERS", "Approx pending Issuance of  ATM cards", "T", "", "","",  false, false, alCatc));
//Question 98
        alCatc = new ArrayList<OptionData>();

        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(98, "ACQUIRED CUSTOMERS", "Approx pending Activation of ATM cards", "T", "", "","",  false, false, alCatc));

//Question 21
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("No", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        // Numbering resumes at 21 after the 87 to 98 block. The list order, not the number,
        // decides where an entry sits.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(21, "OUTDOOR BRANDING", "Indication Board at  village entrance", "S", "", "","",  false, false, alCatc));

//Question 22
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("No", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(22, "OUTDOOR BRANDING", "Indication Board in street", "S", "", "","",  false, false, alCatc));

//Question 23
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("No", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(23, "OUTDOOR BRANDING", "Standard Kiosk Sign board displayed", "S", "", "","",  false, false, alCatc));

//Question 24
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("No", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(24, "OUTDOOR BRANDING", "ATM/AEPS Signage Displayed", "S", "", "","",  false, false, alCatc));

//Question 25
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("No", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        // For 25 to 31, all five answers ask for remarks, including "Yes". Question 32 drops "Not
        // Updated", and 33 to 35 drop "N/A".
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(25, "INDOOR NOTICE ELEMENTS", "Standard Dos and Don'ts Poster", "S", "", "","",  false, false, alCatc));

//Question 26
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("No", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(26, "INDOOR NOTICE ELEMENTS", "Services / products Poster", "S", "", "","",  false, false, alCatc));

//Question 27
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("No", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(27, "INDOOR NOTICE ELEMENTS", " Service Charge Poster", "S", "", "","",  false, false, alCatc));

//Question 28
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("No", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(28, "INDOOR NOTICE ELEMENTS", "Micro ATM Poster ", "S", "", "","",  false, false, alCatc));

//Question 29
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("No", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(29, "INDOOR NOTICE ELEMENTS", "HELPLINE Poster", "S", "", "","",  false, false, alCatc));

//Question 30
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("No", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(30, "INDOOR NOTICE ELEMENTS", "CSP ID Card", "S", "", "","",  false, false, alCatc));

//Question 31
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("No", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(31, "INDOOR NOTICE ELEMENTS", "Framed CSP Certificate", "S", "", "","",  false, false, alCatc));

//Question 32
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("No", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(32, "INDOOR NOTICE ELEMENTS", "Framed CSP IIBF Certificate", "S", "", "","",  false, false, alCatc));

//Question 33
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("No", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(33, "INDOOR  SOCIAL SERVICE POSTERS", "APY Poster", "S", "", "","",  false, false, alCatc));

//Question 34
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("No", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(34, "INDOOR  SOCIAL SERVICE POSTERS", "PMJJBY Poster", "S", "", "","",  false, false, alCatc));

//Question 35
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("No", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(35, "INDOOR  SOCIAL SERVICE POSTERS", "PMSBY", "S", "", "","",  false, false, alCatc));


//Question 36
        alCatc = new ArrayList<OptionData>();
        // Every working-condition answer asks for remarks, the positive one included.
        alCatc.add(new OptionData("Working", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Partially", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Not Working", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(36, "KIOSK DEVICES & STATIONARY", "PC Kiosk- working condition", "S", "", "","",  false, false, alCatc));

//Question 37
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("No", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Not Always", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(37, "KIOSK DEVICES & STATIONARY", "mATM/ Pinpad-working condition", "S", "", "","",  false, false, alCatc));

//Question 38
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("No", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Not Always", "R", "", "Remarks", "", ""));
        // The lower-case "faulty" is a different string from the "Faulty" used by question 40.
        alCatc.add(new OptionData("faulty", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(38, "KIOSK DEVICES & STATIONARY", "Receipt Printer", "S", "", "","",  false, false, alCatc));

//Question 39
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("No", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Not Adequate", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(39, "KIOSK DEVICES & STATIONARY", "Printing Stationary", "S", "", "","",  false, false, alCatc));

//Question 40
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("No", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Faulty", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(40, "KIOSK DEVICES & STATIONARY", "CSP Stamp  & OSV Stamp", "S", "", "","",  false, false, alCatc));

//Question 41
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("No", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(41, "KIOSK DEVICES & STATIONARY", "A/c Opening Form", "S", "", "","",  false, false, alCatc));

//Question 42
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("No", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Not Always", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(42, "KIOSK DEVICES & STATIONARY", "Txn announcement on Speakers in Hindi", "S", "", "","",  false, false, alCatc));

//Question 43
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Line Broadband", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Mobile Dongle", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Mobile", "R", "", "Remarks", "", ""));

        // The three connection types are alternatives, and each asks for remarks.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(43, "KIOSK DEVICES & STATIONARY", " Internet", "S", "", "","",  false, false, alCatc));

//Question 44
        alCatc = new ArrayList<OptionData>();

        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(44, "KIOSK DEVICES & STATIONARY", " Windows & Internet Explorer version", "T", "", "","",  false, false, alCatc));

//Question 45
        alCatc = new ArrayList<OptionData>();

        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(45, "KIOSK DEVICES & STATIONARY", "Java Version", "T", "", "","",  false, false, alCatc));

//Question 46
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("No", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Not Regular", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(46, "ACTIVITY REGISTERS MAINTAINENCE", "Customer contact Register", "S", "", "","",  false, false, alCatc));

//Question 47
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("No", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Not Regular", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(47, "ACTIVITY REGISTERS MAINTAINENCE", "Daily transaction Register", "S", "", "","",  false, false, alCatc));

//Question 48
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("No", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Not Regular", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(48, "ACTIVITY REGISTERS MAINTAINENCE", "Loan application received / disposal Register", "S", "", "","",  false, false, alCatc));

//Question 49
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("No", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Not Regular", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(49, "ACTIVITY REGISTERS MAINTAINENCE", "Complaint Register", "S", "", "","",  false, false, alCatc));

//Question 50
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("No", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Not Regular", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(50, "ACTIVITY REGISTERS MAINTAINENCE", "Account opening Register", "S", "", "","",  false, false, alCatc));

//Question 51
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("No", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Not Regular", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(51, "ACTIVITY REGISTERS MAINTAINENCE", "ID card issue Register", "S", "", "","",  false, false, alCatc));

//Question 52
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("No", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Not Regular", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(52, "ACTIVITY REGISTERS MAINTAINENCE", "Visiting officials Register", "S", "", "","",  false, false, alCatc));

//Question53
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("No", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Mixed Response", "R", "", "Remarks", "", ""));
        // Questions 53 and 59 offer "Mixed Response" as the third answer; 55, 57, 58 and 60 offer
        // "Not Always".
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(53, "OPERATIONAL HYGIENE", "Adequate Txn cash", "S", "", "","",  false, false, alCatc));

//Question54
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("No", "R", "", "Remarks", "", ""));
        // The third answer here is a way of acknowledging, not a degree of yes or no, and it still
        // asks for remarks.
        alCatc.add(new OptionData("Ack in Txn Register", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(54, "OPERATIONAL HYGIENE", "Printed Txn  Acknowledgement- issued to Customer", "S", "", "","",  false, false, alCatc));

//Question 55
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("No", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Not Always", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(55, "OPERATIONAL HYGIENE", "Hand Written receipts against Cash Handling", "S", "", "","",  false, false, alCatc));

//Question 56
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Branch", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("CSP", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(56, "OPERATIONAL HYGIENE", "Passbook Issued by", "S", "", "","",  false, false, alCatc));

//Question 57
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("No", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Not Always", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(57, "OPERATIONAL HYGIENE", "Passbooks  updated by Hand", "S", "", "","",  false, false, alCatc));

//Question 58
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("No", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Not Always", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(58, "OPERATIONAL HYGIENE", "Customer's Transaction Acknowledgement in Register ", "S", "", "","",  false, false, alCatc));

//Question 59
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("No", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Mixed Response", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(59, "OPERATIONAL HYGIENE", "A/c Statement printed & issued on demand", "S", "", "","",  false, false, alCatc));

//Question 60
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("No", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Not Always", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(60, "OPERATIONAL HYGIENE", "CSP Stamp on all a/c opening forms", "S", "", "","",  false, false, alCatc));

//Question 61
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Bank", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("IIBF Agency", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Not Certified", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(61, "OPERATIONAL HYGIENE", "IIBF Certification", "S", "", "","",  false, false, alCatc));

//Question 62
        alCatc = new ArrayList<OptionData>();
        // On the activity scale used by 62 to 72 and 99 to 101, only "Nil" and "Low" ask for
        // remarks. "Moderate" and "Aggressive" carry no code.
        alCatc.add(new OptionData("Nil", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Low", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Moderate", "", "", "", "", ""));
        alCatc.add(new OptionData("Aggressive", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(62, "KIOSK's BC TRANSACTIONS", "Customer Account Opening", "S", "", "","",  false, false, alCatc));

//Question 63
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Nil", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Low", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Moderate", "", "", "", "", ""));
        alCatc.add(new OptionData("Aggressive", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(63, "KIOSK's BC TRANSACTIONS", "Aadhaar Seeding", "S", "", "","",  false, false, alCatc));
//Question 64
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Nil", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Low", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Moderate", "", "", "", "", ""));
        alCatc.add(new OptionData("Aggressive", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(64, "KIOSK's BC TRANSACTIONS", "RD / FD Account Opening", "S", "", "","",  false, false, alCatc));

//Question 65
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Nil", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Low", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Moderate", "", "", "", "", ""));
        alCatc.add(new OptionData("Aggressive", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(65, "KIOSK's BC TRANSACTIONS", "AEPS  Transactions", "S", "", "","",  false, false, alCatc));
//Question 66
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Nil", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Low", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Moderate", "", "", "", "", ""));
        alCatc.add(new OptionData("Aggressive", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(66, "KIOSK's BC TRANSACTIONS", "ATM card Txns", "S", "", "","",  false, false, alCatc));

//Question 67
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Nil", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Low", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Moderate", "", "", "", "", ""));
        alCatc.add(new OptionData("Aggressive", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(67, "KIOSK's BC TRANSACTIONS", " Off US Transactions", "S", "", "","",  false, false, alCatc));

//Question 68
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Nil", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Low", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Moderate", "", "", "", "", ""));
        alCatc.add(new OptionData("Aggressive", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(68, "KIOSK's BC TRANSACTIONS", "Fund / Money Transfer", "S", "", "","",  false, false, alCatc));

//Question 69
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Nil", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Low", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Moderate", "", "", "", "", ""));
        alCatc.add(new OptionData("Aggressive", "", "", "", "", ""));
        // Questions 69 to 72 and 99 to 101 use the section text "KIOSK's BF TRANSACTIONS", which
        // differs from the "KIOSK's BC TRANSACTIONS" used by 62 to 68.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(69, "KIOSK's BF TRANSACTIONS", "Loan Sourcing", "S", "", "","",  false, false, alCatc));

//Question 70
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Nil", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Low", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Moderate", "", "", "", "", ""));
        alCatc.add(new OptionData("Aggressive", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(70, "KIOSK's BF TRANSACTIONS", "NPA Collection", "S", "", "","",  false, false, alCatc));

//Question 71
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Nil", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Low", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Moderate", "", "", "", "", ""));
        alCatc.add(new OptionData("Aggressive", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(71, "KIOSK's BF TRANSACTIONS", "Large RD / FD Sourcing", "S", "", "","",  false, false, alCatc));

//Question 72
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Nil", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Low", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Moderate", "", "", "", "", ""));
        alCatc.add(new OptionData("Aggressive", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(72, "KIOSK's BF TRANSACTIONS", "Non-Kiosk-, Branch Customer Services (Aadhaar Seeding)", "S", "", "","",  false, false, alCatc));

//Question 99
        alCatc = new ArrayList<OptionData>();
        // Questions 99 to 101 sit after 72, at indices 86 to 88. Question 73 follows them at index
        // 89.
        alCatc.add(new OptionData("Nil", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Low", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Moderate", "", "", "", "", ""));
        alCatc.add(new OptionData("Aggressive", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(99, "KIOSK's BF TRANSACTIONS", "Non-Kiosk-, Branch Customer Services (PMJJBY)", "S", "", "","",  false, false, alCatc));

//Question 100
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Nil", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Low", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Moderate", "", "", "", "", ""));
        alCatc.add(new OptionData("Aggressive", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(100, "KIOSK's BF TRANSACTIONS", "Non-Kiosk-, Branch Customer Services (PMSBY)", "S", "", "","",  false, false, alCatc));

//Question 101
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Nil", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Low", "R", "", "Remarks", "", ""));
        alCatc.add(new OptionData("Moderate", "", "", "", "", ""));
        alCatc.add(new OptionData("Aggressive", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(101, "KIOSK's BF TRANSACTIONS", "Non-Kiosk-, Branch Customer Services (APY)", "S", "", "","",  false, false, alCatc));



//Question73
        alCatc = new ArrayList<OptionData>();

        // "T" questions here get an empty option list.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(73, "BANK SUPPORT & MONITORING", "Average No. of days of Activating Customer Account", "T", "", "","",  false, false, alCatc));
//Question74
        alCatc = new ArrayList<OptionData>();
        // Only the weaker ratings ask for input, and their prompt is "Challenges" rather than
        // "Remarks".
        alCatc.add(new OptionData("Good", "", "", "", "", ""));
        alCatc.add(new OptionData("Average", "R", "", "Challenges", "", ""));
        alCatc.add(new OptionData("Poor", "R", "", "Challenges", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(74, "BANK SUPPORT & MONITORING", "Level of Support by Link Branch /RO", "S", "", "","",  false, false, alCatc));

//Question75
        alCatc = new ArrayList<OptionData>();
        // "Yes" asks nothing; "No" asks for challenges.
        alCatc.add(new OptionData("Yes", "", "", "", "", ""));
        alCatc.add(new OptionData("No", "R", "", "Challenges", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(75, "BANK SUPPORT & MONITORING", "Interval of Visits by Bank Official &  recorded in visit book", "S", "", "","",  false, false, alCatc));

//Question76
        alCatc = new ArrayList<OptionData>();
        // None of the interval answers carries a code or a prompt.
        alCatc.add(new OptionData("Weekly", "", "", "", "", ""));
        alCatc.add(new OptionData("Monthly", "", "", "", "", ""));
        alCatc.add(new OptionData("Quarterly", "", "", "", "", ""));
        alCatc.add(new OptionData("Halfyearly", "", "", "", "", ""));
        alCatc.add(new OptionData("Yearly", "", "", "", "", ""));
        alCatc.add(new OptionData("Irregular", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(76, "BANK SUPPORT & MONITORING", "Interval of Visits : ", "S", "", "","",  false, false, alCatc));

//Question77
        alCatc = new ArrayList<OptionData>();

        // For 77 to 81, the section name and the question text are the same string.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(77, "CSP's CHALLENGES wrt BANK", "CSP's CHALLENGES wrt BANK", "T", "", "","",  false, false, alCatc));
//Question78
        alCatc = new ArrayList<OptionData>();

        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(78, "OPERATIONAL ISSUES / COMPLAINTS By CSP","OPERATIONAL ISSUES / COMPLAINTS By CSP", "T","","","",  false, false, alCatc));
//Question 79
        alCatc = new ArrayList<OptionData>();

        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(79, "RESOLUTIONS/ TRAININGS  provided by OFFICIAL", "RESOLUTIONS/ TRAININGS  provided by OFFICIAL", "T", "", "","",  false, false, alCatc));
//Question80
        alCatc = new ArrayList<OptionData>();

        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(80, "END CUSTOMER's FEEDBACK wrt CSP", "END CUSTOMER's FEEDBACK wrt CSP", "T",  "","", "",  false, false, alCatc));
//Question81
        alCatc = new ArrayList<OptionData>();

        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(81, "AUDITOR's FEEDBACK / OBSERVATIONS / SUGGESTIONS", "AUDITOR's FEEDBACK / OBSERVATIONS / SUGGESTIONS", "T", "", "","", false, false, alCatc));
//Question82
        alCatc = new ArrayList<OptionData>();
        // Questions 82 to 84 use the "M" type, and each of their lists ends with a "None" option.
        alCatc.add(new OptionData("Document Centre", "", "", "", "", ""));
        alCatc.add(new OptionData("Program Letter", "", "", "", "", ""));
        alCatc.add(new OptionData("Training Material", "", "", "", "", ""));
        alCatc.add(new OptionData("Commision Details", "", "", "", "", ""));
        alCatc.add(new OptionData("Services", "", "", "", "", ""));
        alCatc.add(new OptionData("Txn Failure", "", "", "", "", ""));
        alCatc.add(new OptionData("handling", "", "", "", "", ""));
        alCatc.add(new OptionData("None", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(82, "XPRESSO", "CSP's awareness of Xpresso's Tools / Processes", "M", "", "","",  false, false, alCatc));
//Question83
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Helpdesk", "", "", "", "", ""));
        alCatc.add(new OptionData("Services Sale", "", "", "", "", ""));
        alCatc.add(new OptionData("eLimit", "", "", "", "", ""));
        alCatc.add(new OptionData("None", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(83, "XPRESSO", "CSP's awareness using Xpresso Mobile App", "M", "", "","",  false, false, alCatc));

//Question84
        alCatc = new ArrayList<OptionData>();
        alCatc.add(new OptionData("Recharges", "", "", "", "", ""));
        alCatc.add(new OptionData("Electricity & Gas Bill Pay ", "", "", "", "", ""));
        alCatc.add(new OptionData("Insurance Premium Collection", "", "", "", "", ""));
        alCatc.add(new OptionData("Health Insurance", "", "", "", "", ""));
        alCatc.add(new OptionData("Money Transfer", "", "", "", "", ""));
        alCatc.add(new OptionData("Ticketing", "", "", "", "", ""));
        alCatc.add(new OptionData("PAN Card", "", "", "", "", ""));
        alCatc.add(new OptionData("None", "", "", "", "", ""));
        // Question 84 is the last entry, at index 100, which makes the list size 101.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(84, "XPRESSO", "CSP's awareness aware of Xpresso's Services", "M", "", "","",  false, false, alCatc));

    }
}
