/*
 * Fills the shared AppGlobal.auditQuestionArrayList with a fixed audit checklist of 101 questions
 * whenever a PumpQuestionDataB is constructed. The constructor first empties the list, then
 * appends one AuditQuestion per question, each carrying an id, a section heading, the question
 * text, a type code and a list of OptionData choices built just before it. The class keeps no
 * fields, so the list contents are the only result. List order follows the order of the add calls,
 * not the ids. Because the list is static shared state, each new instance replaces whatever an
 * earlier instance or other code left in it.
 */
package com.nordalio.xpresso.subcsfpackage.subcsfmodel;

import com.nordalio.xpresso.applibrary.AppGlobal;

import java.util.ArrayList;

/**
 * An instance holds no state of its own. Its whole effect is the rebuilt contents of
 * AppGlobal.auditQuestionArrayList, so any code that reads that list sees this checklist only
 * after this class has been constructed at least once.
 */
public class PumpQuestionDataB {
    /**
     * Builds the list in two stages: a reset, then a long run of add calls. The reset must come
     * first. After the constructor finishes the list holds exactly 101 entries, one for each id
     * from 1 to 101. A second construction also ends with 101 entries, not 202, because the reset
     * runs again before any add.
     */
    public PumpQuestionDataB() {
        if(AppGlobal.auditQuestionArrayList.size() != 0) {
            for (int i = AppGlobal.auditQuestionArrayList.size(); i < 0; i--) {
                AppGlobal.auditQuestionArrayList.remove(i);
            }
        }
        // Emptying the list here is what lets the constructor run more than once. Without it, each
        // new instance would append another full copy of the checklist, and the add at index 0
        // below would put question 1 in front of the old entries instead of at the start of an
        // empty list.
        AppGlobal.auditQuestionArrayList.clear();

        // One local variable is reused for every question. Before each question it is normally
        // pointed at a new ArrayList, so the options added next go only to the AuditQuestion built
        // right after them. Where a new list is not created between two add calls, the same list
        // object is passed to more than one question.
        ArrayList<OptionData> optionData;
//Question 1
        optionData = new ArrayList<OptionData>();


        // Every OptionData call in this file passes empty strings as its third, fifth and sixth
        // arguments. The values that change are the label shown for the choice, a flag, and a
        // prompt. In this file an "R" flag always comes with a non-empty prompt such as "Remarks",
        // and an empty flag always comes with an empty prompt.
        optionData.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("No", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Not Always", "R", "", "Remarks", "", ""));


        // The list was just cleared, so inserting at index 0 puts question 1 in the only position
        // there is, which is the same as appending. The three empty strings and two false values
        // after the type code are passed unchanged to every AuditQuestion in this file.
        AppGlobal.auditQuestionArrayList.add(0, new AuditQuestion(1, "WORKING SCHEDULE", "Working Days : seven days of week", "S", "", "","", false, false, optionData));
//Question 2
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("No", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Not Always", "R", "", "Remarks", "", ""));

        // From here on every question is appended at the end, so its position is fixed by where
        // its add call sits in this constructor. Further down, ids 85 to 101 are placed between
        // lower ids, so a question's index in the list is not its id minus one.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(2, "WORKING SCHEDULE", "Working Hours : 8 AM to 8 PM", "S", "", "","",  false, false, optionData));
//Question 3
        optionData = new ArrayList<OptionData>();
        // The "Yes" choice uses the "U" flag with an upload prompt instead of "R" with "Remarks".
        // In this file the "U" flag appears only on options whose prompt starts with "Upload".
        optionData.add(new OptionData("Yes", "U", "", "Upload Letter Photo", "", ""));
        optionData.add(new OptionData("No", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("NA", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(3, "WORKING SCHEDULE", "For recent  Leaves, was Link Branch informed in writing", "S", "", "","",  false, false, optionData));
//Question 4
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        // The "No" choice carries the flag "Q" and an empty prompt. In this file a "Q" option is
        // always followed directly by questions whose type codes end in "Q". Here those are 5, 6,
        // 7, 8, 9, 85 and 10, and the run ends with question 11, which is plain "S".
        optionData.add(new OptionData("No", "Q", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(4, "OPERATOR", "Is  Licenced Kiosk Operator running centre", "S", "", "","",  false, false, optionData));
//Question 5
        optionData = new ArrayList<OptionData>();
        // These three choices have empty flags and empty prompts, so no option of question 5
        // carries any follow-up value.
        optionData.add(new OptionData("SubKO- Employee", "", "", "", "", ""));
        optionData.add(new OptionData("SubKO - Sub Contracted", "", "", "", "", ""));
        optionData.add(new OptionData("Sub KO - Relative", "", "", "", "", ""));


        // "S/NQ" is one of several combined type codes in this file. The part before the slash
        // matches the plain codes "S" and "T" used elsewhere. The text after the slash varies
        // between NQ, PQ and PNQ, and a code with that suffix appears only on the questions that
        // directly follow a "Q" option.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(5, "OPERATOR", "If No- Who is operating", "S/NQ", "", "","",  false, false, optionData));
//Question 6
        optionData = new ArrayList<OptionData>();

        // No new list is created before the next four add calls, so questions 6, 7, 8, 9 and 85
        // all receive this one empty ArrayList object. If options were ever added to it here, all
        // five would be built with them unless each first gets its own new ArrayList.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(6, "OPERATOR", "Name of Sub KO", "T/PNQ","","", "",  false, false, optionData));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(7, "OPERATOR", "Mobile number of Sub KO", "T/PQ","","",  "",  false, false, optionData));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(8, "OPERATOR", "Email id of Sub KO", "T/PQ","","",  "",  false, false, optionData));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(9, "OPERATOR", "Highest Education of Sub KO", "T/PQ","","",  "",  false, false, optionData));
        // Id 85 is added between ids 9 and 10, so it ends up at index 9 and question 10 moves to
        // index 10. Any code that locates a question by position has to expect this gap instead of
        // computing the index from the id.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(85, "OPERATOR", "Aadhaar No. of sub ko", "T/PQ","","",  "",  false, false, optionData));

//Question 10
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Correct", "", "", "", "", ""));
        // Only "To Update" has a follow-up prompt, and it asks for the replacement contact
        // details. "Correct" has an empty flag, so it carries no extra value. Question 10 is the
        // last coded question in the run that follows the "Q" option of question 4.
        optionData.add(new OptionData("To Update", "R", "", "New Mobile Number / Email Id", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(10, "OPERATOR", "Check & Update KO -  Mobile/ Email id  KO", "S/PQ", "", "","",  false, false, optionData));

//Question 11
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Yes", "", "", "", "", ""));
        optionData.add(new OptionData("No", "R", "", "Remarks", "", ""));
        // Question 11 has the plain type "S", so it is the first question after question 4 that is
        // not part of that suffixed run. Questions 11 to 15 all use the same two-choice list, with
        // a prompt only on "No".
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(11, "OPERATOR", "Is CSP part of Company's Whatsapp group", "S", "", "","",  false, false, optionData));

//Question 12
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Yes", "", "", "", "", ""));
        optionData.add(new OptionData("No", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(12, "OPERATOR", "Does CSP Receives Company's Mails", "S", "", "","",  false, false, optionData));
//Question 13
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Yes", "", "", "", "", ""));
        optionData.add(new OptionData("No", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(13, "OPERATOR", "Does CSP Receives Company's SMS", "S", "", "","",  false, false, optionData));

//Question 14
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Yes", "", "", "", "", ""));
        optionData.add(new OptionData("No", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(14, "OPERATOR", "Is CSP aware of Bank's Support Contacts/ Tools", "S", "", "","",  false, false, optionData));
//Question 15
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Yes", "", "", "", "", ""));
        optionData.add(new OptionData("No", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(15, "OPERATOR", "Can CSP self install - Windows/ Kiosk Setting/  RD/ Pinpad", "S", "", "","",  false, false, optionData));
//Question 16
        optionData = new ArrayList<OptionData>();
        // Unlike questions 11 to 15, question 16 puts the "Remarks" prompt on "Yes" and leaves
        // "No" without one. Reusing the option block from the questions above it would move the
        // prompt to the wrong answer.
        optionData.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("No", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(16, "OPERATOR", "Does CSP run any other RD/ FID based service on Kiosk", "S", "", "","",  false, false, optionData));
//Question 17
        optionData = new ArrayList<OptionData>();
        // The "Available" option asks for a value in the MM-YYYY format, while "Not Available" has
        // an empty flag and prompt. Question 18 below repeats this pair in its own new list.
        optionData.add(new OptionData("Available", "R", "", "MM-YYYY", "", ""));
        optionData.add(new OptionData("Not Available", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(17, "OPERATOR", "Police Verification  Date", "S", "", "","",  false, false, optionData));
//Question 18
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Available", "R", "", "MM-YYYY", "", ""));
        optionData.add(new OptionData("Not Available", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(18, "OPERATOR", "CSP Agreement", "S", "", "","",  false, false, optionData));
//Question 19
        optionData = new ArrayList<OptionData>();

        // A new empty list is created for question 19 alone. The list created on the next line is
        // then shared by questions 20 and 86, because no new list is made between their two add
        // calls.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(19, "OPERATOR", "Highest Education", "T", "", "","",  false, false, optionData));
        optionData = new ArrayList<OptionData>();

        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(20, "OPERATOR", "Passing Year", "T", "", "","",  false, false, optionData));
        // Id 86 is added right after id 20, so it sits at index 21. The question text keeps its
        // trailing space because this code does no trimming.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(86, "OPERATOR", "college ", "T", "", "",  "",  false, false, optionData));

//Question 87
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Yes", "", "", "", "", ""));
        optionData.add(new OptionData("No", "Q", "", "", "", ""));
        // This "No" choice is the second "Q" option in the file. Questions 87 to 98 are added
        // before question 21, so they take indices 22 to 33, and question 21 lands at index 34.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(87, "Location", "Is CSP operating in Mandated Location ?", "S", "", "","",  false, false, optionData));
//Question 88
        optionData = new ArrayList<OptionData>();

        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(88, "Location", "Present Address of CSP Location", "T/NQ", "", "","",  false, false, optionData));

//Question 89
        optionData = new ArrayList<OptionData>();

        // "T/PNQ" appears twice in the file, here and on question 6. In both places it comes
        // directly after, or one step after, a question with a "Q" option, and its option list is
        // empty like every other code starting with "T".
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(89, "Location", "How far is CSP from Mandated Location (in km)", "T/PNQ", "", "","",  false, false, optionData));
//Question 90
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Yes", "", "", "", "", ""));
        optionData.add(new OptionData("No", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Partially", "R", "", "Remarks", "", ""));
        // Only "Yes" is free of a follow-up. "No" and "Partially" both carry the "R" flag with a
        // "Remarks" prompt. The "S/PQ" type puts question 90 in the coded run that started after
        // question 87's "Q" option.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(90, "Location", "Are mandated  FIP villages / ward getting serviced ?", "S/PQ", "", "","",  false, false, optionData));
//Question 91
        optionData = new ArrayList<OptionData>();
        // Like question 3, this uses "U" for a positive answer and "R" for a negative one.
        // Question 91 is the last question of the run that follows the "Q" option of question 87,
        // and question 92 starts a new "Q" anchor.
        optionData.add(new OptionData("Yes", "U", "", "Upload letter", "", ""));
        optionData.add(new OptionData("No", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(91, "Location", "Is Link Branch communicated in writing ?", "S/PQ", "", "","",  false, false, optionData));

//Question 92
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Yes", "", "", "", "", ""));
        // Third "Q" anchor. The run after it is 93 (T/NQ), then 94 (S/PQ).
        optionData.add(new OptionData("No", "Q", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(92, "Competition", "Competition CSPs in Neighbourhood (Outside 2 Km)", "S", "", "","",  false, false, optionData));
//Question 93
        optionData = new ArrayList<OptionData>();

        // The "T/NQ" code has an empty option list like every code starting with "T" in this file.
        // It comes right after question 92, whose "No" choice carries the "Q" flag.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(93, "Competition", "give details Bank/ Name/ distance/ Is it approved Location", "T/NQ", "", "","",  false, false, optionData));
//Question 94
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Yes", "U", "", "Upload letter", "", ""));
        optionData.add(new OptionData("No", "R", "", "Remarks", "", ""));
        // Question 94 ends the third and last "Q" run in the file. Its "U" and "R" pair matches
        // question 91, and each of the two questions is built from its own new list.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(94, "Competition", "is Link Branch formally communicated in writing ?", "S/PQ", "", "","",  false, false, optionData));

//Question 95
        optionData = new ArrayList<OptionData>();

        // Questions 95 to 98 use the "T" type with an empty option list, like every other "T"
        // question here.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(95, "ACQUIRED CUSTOMERS", " No. of customers enrolled", "T", "", "","",  false, false, optionData));
//Question 96
        optionData = new ArrayList<OptionData>();

        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(96, "ACQUIRED CUSTOMERS", "Reason - Enrolled account not activated - more than 30 days", "T", "", "","",  false, false, optionData));
//Question 97
        optionData = new ArrayList<OptionData>();

        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(97, "ACQUIRED CUSTOMERS", "Approx pending Issuance of  ATM cards", "T", "", "","",  false, false, optionData));
//Question 98
        optionData = new ArrayList<OptionData>();

        // Question 98 is at index 33, the last of the block of higher ids placed between question
        // 20's group and question 21.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(98, "ACQUIRED CUSTOMERS", "Approx pending Activation of ATM cards", "T", "", "","",  false, false, optionData));

//Question 21
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("No", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        // Every choice of question 21, including "Yes", carries the "R" flag with a "Remarks"
        // prompt. So in this file a follow-up prompt is not tied to a negative answer. Questions
        // 22 to 24 follow the same rule.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(21, "OUTDOOR BRANDING", "Indication Board at  village entrance", "S", "", "","",  false, false, optionData));

//Question 22
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("No", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(22, "OUTDOOR BRANDING", "Indication Board in street", "S", "", "","",  false, false, optionData));

//Question 23
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("No", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
        // Question 23 adds a fourth choice, "Not Updated", which question 22 does not have, so the
        // number of options varies within the same section.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(23, "OUTDOOR BRANDING", "Standard Kiosk Sign board displayed", "S", "", "","",  false, false, optionData));

//Question 24
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("No", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(24, "OUTDOOR BRANDING", "ATM/AEPS Signage Displayed", "S", "", "","",  false, false, optionData));

//Question 25
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("No", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
        // Questions 25 to 31 are each built from their own list of the same five labels, all
        // flagged "R" with "Remarks". Because each list is a separate object, editing one
        // question's choices does not affect the others.
        optionData.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(25, "INDOOR NOTICE ELEMENTS", "Standard Dos and Don'ts Poster", "S", "", "","",  false, false, optionData));

//Question 26
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("No", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(26, "INDOOR NOTICE ELEMENTS", "Services / products Poster", "S", "", "","",  false, false, optionData));

//Question 27
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("No", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(27, "INDOOR NOTICE ELEMENTS", " Service Charge Poster", "S", "", "","",  false, false, optionData));

//Question 28
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("No", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(28, "INDOOR NOTICE ELEMENTS", "Micro ATM Poster ", "S", "", "","",  false, false, optionData));

//Question 29
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("No", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(29, "INDOOR NOTICE ELEMENTS", "HELPLINE Poster", "S", "", "","",  false, false, optionData));

//Question 30
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("No", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(30, "INDOOR NOTICE ELEMENTS", "CSP ID Card", "S", "", "","",  false, false, optionData));

//Question 31
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("No", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(31, "INDOOR NOTICE ELEMENTS", "Framed CSP Certificate", "S", "", "","",  false, false, optionData));

//Question 32
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("No", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        // Question 32 has four choices, without the "Not Updated" option that questions 25 to 31
        // include.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(32, "INDOOR NOTICE ELEMENTS", "Framed CSP IIBF Certificate", "S", "", "","",  false, false, optionData));

//Question 33
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("No", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
        // The section string for questions 33 to 35 contains two spaces after "INDOOR". It is
        // stored exactly as written, so any code that groups questions by comparing section text
        // must use the same spacing.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(33, "INDOOR  SOCIAL SERVICE POSTERS", "APY Poster", "S", "", "","",  false, false, optionData));

//Question 34
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("No", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(34, "INDOOR  SOCIAL SERVICE POSTERS", "PMJJBY Poster", "S", "", "","",  false, false, optionData));

//Question 35
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("No", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(35, "INDOOR  SOCIAL SERVICE POSTERS", "PMSBY", "S", "", "","",  false, false, optionData));


//Question 36
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Working", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Partially", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Not Working", "R", "", "Remarks", "", ""));
        // The choices describe device condition instead of yes or no, but each one still carries
        // the "R" flag with a "Remarks" prompt.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(36, "KIOSK DEVICES & STATIONARY", "PC Kiosk- working condition", "S", "", "","",  false, false, optionData));

//Question 37
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("No", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Not Always", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(37, "KIOSK DEVICES & STATIONARY", "mATM/ Pinpad-working condition", "S", "", "","",  false, false, optionData));

//Question 38
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("No", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Not Always", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("faulty", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        // Question 38 has five choices, and every choice asks for remarks. Its "faulty" label is
        // lowercase, while question 40 uses "Faulty". Labels are stored exactly as written.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(38, "KIOSK DEVICES & STATIONARY", "Receipt Printer", "S", "", "","",  false, false, optionData));

//Question 39
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("No", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Not Adequate", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(39, "KIOSK DEVICES & STATIONARY", "Printing Stationary", "S", "", "","",  false, false, optionData));

//Question 40
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("No", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Faulty", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(40, "KIOSK DEVICES & STATIONARY", "CSP Stamp  & OSV Stamp", "S", "", "","",  false, false, optionData));

//Question 41
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("No", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(41, "KIOSK DEVICES & STATIONARY", "A/c Opening Form", "S", "", "","",  false, false, optionData));

//Question 42
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("No", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Not Always", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(42, "KIOSK DEVICES & STATIONARY", "Txn announcement on Speakers in Hindi", "S", "", "","",  false, false, optionData));

//Question 43
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Line Broadband", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Mobile Dongle", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Mobile", "R", "", "Remarks", "", ""));

        // All three connection types carry the "R" flag, so any choice leads to a "Remarks"
        // prompt. The question text begins with a space, which is kept as typed.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(43, "KIOSK DEVICES & STATIONARY", " Internet", "S", "", "","",  false, false, optionData));

//Question 44
        optionData = new ArrayList<OptionData>();

        // Questions 44 and 45 are plain "T" entries, each with its own new, empty option list.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(44, "KIOSK DEVICES & STATIONARY", " Windows & Internet Explorer version", "T", "", "","",  false, false, optionData));

//Question 45
        optionData = new ArrayList<OptionData>();

        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(45, "KIOSK DEVICES & STATIONARY", "Java Version", "T", "", "","",  false, false, optionData));

//Question 46
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("No", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Not Regular", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        // Questions 46 to 52 each build a separate list with the same four labels, including "Not
        // Regular". They all share the section string "ACTIVITY REGISTERS MAINTAINENCE", spelled
        // as written.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(46, "ACTIVITY REGISTERS MAINTAINENCE", "Customer contact Register", "S", "", "","",  false, false, optionData));

//Question 47
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("No", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Not Regular", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(47, "ACTIVITY REGISTERS MAINTAINENCE", "Daily transaction Register", "S", "", "","",  false, false, optionData));

//Question 48
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("No", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Not Regular", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(48, "ACTIVITY REGISTERS MAINTAINENCE", "Loan application received / disposal Register", "S", "", "","",  false, false, optionData));

//Question 49
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("No", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Not Regular", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(49, "ACTIVITY REGISTERS MAINTAINENCE", "Complaint Register", "S", "", "","",  false, false, optionData));

//Question 50
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("No", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Not Regular", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(50, "ACTIVITY REGISTERS MAINTAINENCE", "Account opening Register", "S", "", "","",  false, false, optionData));

//Question 51
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("No", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Not Regular", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(51, "ACTIVITY REGISTERS MAINTAINENCE", "ID card issue Register", "S", "", "","",  false, false, optionData));

//Question 52
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("No", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Not Regular", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(52, "ACTIVITY REGISTERS MAINTAINENCE", "Visiting officials Register", "S", "", "","",  false, false, optionData));

//Question53
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("No", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Mixed Response", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(53, "OPERATIONAL HYGIENE", "Adequate Txn cash", "S", "", "","",  false, false, optionData));

//Question54
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("No", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Ack in Txn Register", "R", "", "Remarks", "", ""));
        // The third choice of question 54 names a specific alternative, "Ack in Txn Register",
        // instead of a generic partial answer, and it still asks for remarks.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(54, "OPERATIONAL HYGIENE", "Printed Txn  Acknowledgement- issued to Customer", "S", "", "","",  false, false, optionData));

//Question 55
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("No", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Not Always", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(55, "OPERATIONAL HYGIENE", "Hand Written receipts against Cash Handling", "S", "", "","",  false, false, optionData));

//Question 56
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Branch", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("CSP", "R", "", "Remarks", "", ""));
        // Question 56 has only two choices, "Branch" and "CSP", both with a "Remarks" prompt.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(56, "OPERATIONAL HYGIENE", "Passbook Issued by", "S", "", "","",  false, false, optionData));

//Question 57
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("No", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Not Always", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(57, "OPERATIONAL HYGIENE", "Passbooks  updated by Hand", "S", "", "","",  false, false, optionData));

//Question 58
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("No", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Not Always", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(58, "OPERATIONAL HYGIENE", "Customer's Transaction Acknowledgement in Register ", "S", "", "","",  false, false, optionData));

//Question 59
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("No", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Mixed Response", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(59, "OPERATIONAL HYGIENE", "A/c Statement printed & issued on demand", "S", "", "","",  false, false, optionData));

//Question 60
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("No", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Not Always", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(60, "OPERATIONAL HYGIENE", "CSP Stamp on all a/c opening forms", "S", "", "","",  false, false, optionData));

//Question 61
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Bank", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("IIBF Agency", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Not Certified", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(61, "OPERATIONAL HYGIENE", "IIBF Certification", "S", "", "","",  false, false, optionData));

//Question 62
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Nil", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Low", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Moderate", "", "", "", "", ""));
        optionData.add(new OptionData("Aggressive", "", "", "", "", ""));
        // In every question from 62 to 72 and from 99 to 101, "Nil" and "Low" carry the "R" flag
        // with a "Remarks" prompt, while "Moderate" and "Aggressive" have empty flags and prompts.
        // Only the two lower ratings ask for a follow-up.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(62, "KIOSK's BC TRANSACTIONS", "Customer Account Opening", "S", "", "","",  false, false, optionData));

//Question 63
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Nil", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Low", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Moderate", "", "", "", "", ""));
        optionData.add(new OptionData("Aggressive", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(63, "KIOSK's BC TRANSACTIONS", "Aadhaar Seeding", "S", "", "","",  false, false, optionData));
//Question 64
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Nil", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Low", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Moderate", "", "", "", "", ""));
        optionData.add(new OptionData("Aggressive", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(64, "KIOSK's BC TRANSACTIONS", "RD / FD Account Opening", "S", "", "","",  false, false, optionData));

//Question 65
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Nil", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Low", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Moderate", "", "", "", "", ""));
        optionData.add(new OptionData("Aggressive", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(65, "KIOSK's BC TRANSACTIONS", "AEPS  Transactions", "S", "", "","",  false, false, optionData));
//Question 66
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Nil", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Low", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Moderate", "", "", "", "", ""));
        optionData.add(new OptionData("Aggressive", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(66, "KIOSK's BC TRANSACTIONS", "ATM card Txns", "S", "", "","",  false, false, optionData));

//Question 67
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Nil", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Low", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Moderate", "", "", "", "", ""));
        optionData.add(new OptionData("Aggressive", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(67, "KIOSK's BC TRANSACTIONS", " Off US Transactions", "S", "", "","",  false, false, optionData));

//Question 68
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Nil", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Low", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Moderate", "", "", "", "", ""));
        optionData.add(new OptionData("Aggressive", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(68, "KIOSK's BC TRANSACTIONS", "Fund / Money Transfer", "S", "", "","",  false, false, optionData));

//Question 69
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Nil", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Low", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Moderate", "", "", "", "", ""));
        optionData.add(new OptionData("Aggressive", "", "", "", "", ""));
        // From question 69 the section string changes from "KIOSK's BC TRANSACTIONS" to "KIOSK's
        // BF TRANSACTIONS". These are two different strings, so questions 62 to 68 and questions
        // 69 to 72 and 99 to 101 fall under different section values.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(69, "KIOSK's BF TRANSACTIONS", "Loan Sourcing", "S", "", "","",  false, false, optionData));

//Question 70
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Nil", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Low", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Moderate", "", "", "", "", ""));
        optionData.add(new OptionData("Aggressive", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(70, "KIOSK's BF TRANSACTIONS", "NPA Collection", "S", "", "","",  false, false, optionData));

//Question 71
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Nil", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Low", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Moderate", "", "", "", "", ""));
        optionData.add(new OptionData("Aggressive", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(71, "KIOSK's BF TRANSACTIONS", "Large RD / FD Sourcing", "S", "", "","",  false, false, optionData));

//Question 72
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Nil", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Low", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Moderate", "", "", "", "", ""));
        optionData.add(new OptionData("Aggressive", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(72, "KIOSK's BF TRANSACTIONS", "Non-Kiosk-, Branch Customer Services (Aadhaar Seeding)", "S", "", "","",  false, false, optionData));

//Question 99
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Nil", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Low", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Moderate", "", "", "", "", ""));
        optionData.add(new OptionData("Aggressive", "", "", "", "", ""));
        // Ids 99, 100 and 101 are added directly after question 72, at indices 86 to 88. They
        // share question 72's section and its Nil, Low, Moderate, Aggressive choices, each in a
        // new list.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(99, "KIOSK's BF TRANSACTIONS", "Non-Kiosk-, Branch Customer Services (PMJJBY)", "S", "", "","",  false, false, optionData));

//Question 100
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Nil", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Low", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Moderate", "", "", "", "", ""));
        optionData.add(new OptionData("Aggressive", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(100, "KIOSK's BF TRANSACTIONS", "Non-Kiosk-, Branch Customer Services (PMSBY)", "S", "", "","",  false, false, optionData));

//Question 101
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Nil", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Low", "R", "", "Remarks", "", ""));
        optionData.add(new OptionData("Moderate", "", "", "", "", ""));
        optionData.add(new OptionData("Aggressive", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(101, "KIOSK's BF TRANSACTIONS", "Non-Kiosk-, Branch Customer Services (APY)", "S", "", "","",  false, false, optionData));



//Question73
        optionData = new ArrayList<OptionData>();

        // Question 73 lands at index 89. From here, ids 73 to 84 follow in order and fill indices
        // 89 to 100, so the list ends with question 84 at its last index.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(73, "BANK SUPPORT & MONITORING", "Average No. of days of Activating Customer Account", "T", "", "","",  false, false, optionData));
//Question74
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Good", "", "", "", "", ""));
        optionData.add(new OptionData("Average", "R", "", "Challenges", "", ""));
        optionData.add(new OptionData("Poor", "R", "", "Challenges", "", ""));
        // "Good" has no follow-up, while "Average" and "Poor" ask for "Challenges" instead of
        // "Remarks". This shows that the prompt text is set per option and is not a fixed word.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(74, "BANK SUPPORT & MONITORING", "Level of Support by Link Branch /RO", "S", "", "","",  false, false, optionData));

//Question75
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Yes", "", "", "", "", ""));
        optionData.add(new OptionData("No", "R", "", "Challenges", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(75, "BANK SUPPORT & MONITORING", "Interval of Visits by Bank Official &  recorded in visit book", "S", "", "","",  false, false, optionData));

//Question76
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Weekly", "", "", "", "", ""));
        optionData.add(new OptionData("Monthly", "", "", "", "", ""));
        optionData.add(new OptionData("Quarterly", "", "", "", "", ""));
        optionData.add(new OptionData("Halfyearly", "", "", "", "", ""));
        optionData.add(new OptionData("Yearly", "", "", "", "", ""));
        optionData.add(new OptionData("Irregular", "", "", "", "", ""));
        // All six interval choices have empty flags and prompts, so question 76 collects only the
        // chosen label.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(76, "BANK SUPPORT & MONITORING", "Interval of Visits : ", "S", "", "","",  false, false, optionData));

//Question77
        optionData = new ArrayList<OptionData>();

        // For questions 77 to 81 the section heading and the question text are the same string,
        // and each question gets its own new, empty list with the plain "T" type.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(77, "CSP's CHALLENGES wrt BANK", "CSP's CHALLENGES wrt BANK", "T", "", "","",  false, false, optionData));
//Question78
        optionData = new ArrayList<OptionData>();

        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(78, "OPERATIONAL ISSUES / COMPLAINTS By CSP","OPERATIONAL ISSUES / COMPLAINTS By CSP", "T","","","",  false, false, optionData));
//Question 79
        optionData = new ArrayList<OptionData>();

        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(79, "RESOLUTIONS/ TRAININGS  provided by OFFICIAL", "RESOLUTIONS/ TRAININGS  provided by OFFICIAL", "T", "", "","",  false, false, optionData));
//Question80
        optionData = new ArrayList<OptionData>();

        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(80, "END CUSTOMER's FEEDBACK wrt CSP", "END CUSTOMER's FEEDBACK wrt CSP", "T",  "","", "",  false, false, optionData));
//Question81
        optionData = new ArrayList<OptionData>();

        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(81, "AUDITOR's FEEDBACK / OBSERVATIONS / SUGGESTIONS", "AUDITOR's FEEDBACK / OBSERVATIONS / SUGGESTIONS", "T", "", "","", false, false, optionData));
//Question82
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Document Centre", "", "", "", "", ""));
        optionData.add(new OptionData("Program Letter", "", "", "", "", ""));
        optionData.add(new OptionData("Training Material", "", "", "", "", ""));
        optionData.add(new OptionData("Commision Details", "", "", "", "", ""));
        optionData.add(new OptionData("Services", "", "", "", "", ""));
        optionData.add(new OptionData("Txn Failure", "", "", "", "", ""));
        optionData.add(new OptionData("handling", "", "", "", "", ""));
        optionData.add(new OptionData("None", "", "", "", "", ""));
        // Questions 82 to 84 use the type "M". Each of their option lists ends with a "None"
        // label. In question 82 that is the eighth choice, at option index 7.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(82, "XPRESSO", "CSP's awareness of Xpresso's Tools / Processes", "M", "", "","",  false, false, optionData));
//Question83
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Helpdesk", "", "", "", "", ""));
        optionData.add(new OptionData("Services Sale", "", "", "", "", ""));
        optionData.add(new OptionData("eLimit", "", "", "", "", ""));
        optionData.add(new OptionData("None", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(83, "XPRESSO", "CSP's awareness using Xpresso Mobile App", "M", "", "","",  false, false, optionData));

//Question84
        optionData = new ArrayList<OptionData>();
        optionData.add(new OptionData("Recharges", "", "", "", "", ""));
        optionData.add(new OptionData("Electricity & Gas Bill Pay ", "", "", "", "", ""));
        optionData.add(new OptionData("Insurance Premium Collection", "", "", "", "", ""));
        optionData.add(new OptionData("Health Insurance", "", "", "", "", ""));
        optionData.add(new OptionData("Money Transfer", "", "", "", "", ""));
        optionData.add(new OptionData("Ticketing", "", "", "", "", ""));
        optionData.add(new OptionData("PAN Card", "", "", "", "", ""));
        optionData.add(new OptionData("None", "", "", "", "", ""));
        // This is the 101st and last add call, so the list now has indices 0 to 100, and index 100
        // holds question 84. The constructor ends here and returns nothing beyond the filled
        // shared list.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(84, "XPRESSO", "CSP's awareness aware of Xpresso's Services", "M", "", "","",  false, false, optionData));

    }
}
