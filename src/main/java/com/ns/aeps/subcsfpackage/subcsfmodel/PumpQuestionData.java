/*
 * Fills the shared static list AppGlobal.auditQuestionArrayList with a fixed checklist of 84 audit
 * questions each time the constructor runs, replacing whatever the list held before. Each entry is
 * an AuditQuestion built from a question number, a category heading, the question text, a type
 * string, three empty strings, two false flags and a list of OptionData answer choices. Each
 * OptionData takes the answer text, a code string that is either empty or a single letter, an
 * empty string, a text such as "Remarks", and two more empty strings. Questions are appended
 * strictly in number order, so question n lands at index n-1 and all questions of one category sit
 * next to each other. The instance keeps no state of its own, so the list is the only result, and
 * it is complete only once the constructor returns.
 */
package com.ns.aeps.subcsfpackage.subcsfmodel;

import com.ns.aeps.applibrary.AppGlobal;

import java.util.ArrayList;

/**
 * Declares no fields and no other members, so an object of this type carries nothing. Creating one
 * is useful only for its side effect of rebuilding the shared question list, and the object can be
 * thrown away at once.
 */
public class PumpQuestionData {
    /**
     * Gets its result in two phases: it first empties the shared list, then appends the 84
     * questions one by one in number order. Calling it twice therefore leaves the same 84 entries
     * rather than a doubled list. Because the list is static and not synchronized here, any code
     * that reads it while this constructor is still running on another thread could see only part
     * of the checklist.
     */
    public PumpQuestionData() {

        if (AppGlobal.auditQuestionArrayList.size() != 0) {
            for (int i = AppGlobal.auditQuestionArrayList.size(); i < 0; i--) {
                AppGlobal.auditQuestionArrayList.remove(i);
            }
        }
        // Emptying the list is what keeps repeated construction idempotent. Without this call, a
        // second construction would leave 168 entries. The add at index 0 below would also push
        // the fresh question 1 in front of the 84 old entries, so position would no longer match
        // question number.
        AppGlobal.auditQuestionArrayList.clear();





        //Q :1 == WORKING SCHEDULE
        ArrayList<OptionData> optionsq1 = new ArrayList<>();
        // Question 1 offers three answers, and each one carries the code "R" together with the
        // text "Remarks". Every question below is given its own newly created option list, apart
        // from questions 6 to 9, so building the options of one question does not add anything to
        // the list passed to another.
        optionsq1.add(new OptionData("Yes", "R", "", "Remarks","",""));
        optionsq1.add(new OptionData("No", "R", "", "Remarks","",""));
        optionsq1.add(new OptionData("Not Always", "R", "", "Remarks", "",""));

        // This is the only insert that names an index. On the just-emptied list, index 0 is the
        // same spot a plain add would use, so question 1 sits at index 0. Every later add appends,
        // which gives question 2 index 1, question 3 index 2, and so on, up to question 84 at
        // index 83.
        AppGlobal.auditQuestionArrayList.add(0, new AuditQuestion(1, "WORKING SCHEDULE", "Working Days : seven days of week", "S","","","", false, false, optionsq1));

        //Q :2 == WORKING SCHEDULE
        ArrayList<OptionData> optionsq2 = new ArrayList<>();
        optionsq2.add(new OptionData("Yes", "R", "", "Remarks","",""));
        optionsq2.add(new OptionData("No", "R", "", "Remarks","",""));
        optionsq2.add(new OptionData("Not Always", "R", "", "Remarks", "",""));

        // Question 2 repeats the three answers of question 1 and the same "S" type, but it builds
        // them in a separate list object.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(2, "WORKING SCHEDULE", "Working Hours : 8 AM to 8 PM", "S","","","", false, false, optionsq2));


        //Q : 3 == WORKING SCHEDULE
        ArrayList<OptionData> optionsq3 = new ArrayList<>();
        // This "Yes" option is the only one in this file with the code "U". It pairs that code
        // with the text "Upload Letter Photo" instead of "Remarks". The "No" answer of question 3
        // keeps the usual "R" with "Remarks".
        optionsq3.add(new OptionData("Yes", "U", "", "Upload Letter Photo","",""));
        optionsq3.add(new OptionData("No", "R", "", "Remarks","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(3, "WORKING SCHEDULE", "For recent  Leaves, was Link Branch informed in writing", "S","","","", false, false, optionsq3));


        //Q : 4 OPERATOR
        ArrayList<OptionData> optionsq4 = new ArrayList<>();
        optionsq4.add(new OptionData("Yes", "R", "", "Remarks","",""));
        // This is the only option in the list with the code "Q". It also has an empty text, while
        // the "Yes" option of question 4 uses "R" with "Remarks". The text of question 5, "If No-
        // Who is operating", follows on from this answer.
        optionsq4.add(new OptionData("No", "Q", "", "","",""));

        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(4, "OPERATOR", "Is  Licenced Kiosk Operator running centre", "S","","","", false, false, optionsq4));



        //Q : 5 OPERATOR
        ArrayList<OptionData> optionsq5 = new ArrayList<>();
        // The three answers of question 5 have empty codes and empty texts. The question uses the
        // compound type string "S/NQ". Questions 5 to 10 are the only ones whose type strings
        // contain a slash.
        optionsq5.add(new OptionData("SubKO- Employee","","","","",""));
        optionsq5.add(new OptionData("SubKO - Sub Contracted","","","","",""));
        optionsq5.add(new OptionData("Sub KO - Relative","","","","",""));

        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(5, "OPERATOR", "If No- Who is operating", "S/NQ","","","",  false, false, optionsq5));

        // Q : 6 OPERATOR for Name of Sub KO (questions 6 to 9 share this empty option list)
        ArrayList<OptionData> optionsq6 = new ArrayList<>();
        // Question 6 uses the type "T/PNQ", which differs from the "T/PQ" of questions 7 to 9 and
        // the "S/PQ" of question 10. Its option list is created here and never receives an
        // element.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(6,"OPERATOR", "Name of Sub KO", "T/PNQ","","","", false, false, optionsq6));


        // Q : 7 OPERATOR for mobile number of Sub KO
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(7,"OPERATOR", "Mobile number of Sub KO", "T/PQ","","","", false, false, optionsq6));


        // Q : 8 OPERATOR for Email id of Sub KO
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(8,"OPERATOR", "Email id of Sub KO", "T/PQ","","","", false, false, optionsq6));


        // Q : 9 OPERATOR for Highest Education of Sub KO
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(9,"OPERATOR", "Highest Education of Sub KO", "T/PQ","","","", false, false, optionsq6));

        //Q : 10 == OPERATOR
        ArrayList<OptionData> optionsq10 = new ArrayList<>();
        // Of the two answers, only "To Update" carries the code "R" and a text, which asks for the
        // new mobile number or email id. "Correct" has an empty code and an empty text.
        optionsq10.add(new OptionData("Correct","","","","",""));
        optionsq10.add(new OptionData("To Update","R","","New Mobile Number / Email Id","",""));

        // Question 10 ends the run of slash-containing type strings that began at question 5. From
        // question 11 on, every type string is a single letter.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(10, "OPERATOR", "Check & Update KO -  Mobile/ Email id  KO", "S/PQ","","","",  false, false, optionsq10));



        //Q : 11 == OPERATOR
        ArrayList<OptionData> optionsq11 = new ArrayList<>();
        // Questions 11 to 15 each get their own plain "Yes"/"No" pair. Neither answer carries a
        // code or a text.
        optionsq11.add(new OptionData("Yes","","","","",""));
        optionsq11.add(new OptionData("No","","","","",""));

        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(11, "OPERATOR", "Is CSP part of Company's Whatsapp group", "S","","","", false, false, optionsq11));



        //Q : 12 == OPERATOR
        ArrayList<OptionData> optionsq12 = new ArrayList<>();
        optionsq12.add(new OptionData("Yes","","","","",""));
        optionsq12.add(new OptionData("No","","","","",""));

        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(12, "OPERATOR", "Does CSP Receives Company's Mails", "S","","","", false, false, optionsq12));


        //Q : 13 == OPERATOR
        ArrayList<OptionData> optionsq13 = new ArrayList<>();
        optionsq13.add(new OptionData("Yes","","","","",""));
        optionsq13.add(new OptionData("No","","","","",""));

        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(13, "OPERATOR", "Does CSP Receives Company's SMS", "S","","","", false, false, optionsq13));



        //Q : 14 == OPERATOR
        ArrayList<OptionData> optionsq14 = new ArrayList<>();
        optionsq14.add(new OptionData("Yes","","","","",""));
        optionsq14.add(new OptionData("No","","","","",""));

        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(14, "OPERATOR", "Is CSP aware of Bank's Support Contacts/ Tools", "S","","","", false, false, optionsq14));





        //Q : 15 == OPERATOR
        ArrayList<OptionData> optionsq15 = new ArrayList<>();
        optionsq15.add(new OptionData("Yes","","","","",""));
        optionsq15.add(new OptionData("No","","","","",""));

        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(15, "OPERATOR", "Can CSP self install - Windows/ Kiosk Setting/  RD/ Pinpad", "S","","","", false, false, optionsq15));



        //Q : 16 == OPERATOR
        ArrayList<OptionData> optionsq16 = new ArrayList<>();
        // In question 16, the "Yes" answer takes "R" with "Remarks" and "No" takes nothing. This
        // is the reverse of question 75, where only the negative answer carries a code.
        optionsq16.add(new OptionData("Yes","R","","Remarks","",""));
        optionsq16.add(new OptionData("No","","","","",""));

        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(16, "OPERATOR", "Does CSP run any other RD/ FID based service on Kiosk", "S","","","", false, false, optionsq16));


        //Q :17 == OPERATOR
        ArrayList<OptionData> optionsq17 = new ArrayList<>();
        // Questions 17 and 18 use "Available"/"Not Available". Only "Available" carries "R", and
        // its text is "MM-YYYY" instead of "Remarks".
        optionsq17.add(new OptionData("Available","R","","MM-YYYY","",""));
        optionsq17.add(new OptionData("Not Available","","","","",""));

        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(17, "OPERATOR", "Police Verification  Date", "S","","","", false, false, optionsq17));


        //Q : 18 == OPERATOR
        ArrayList<OptionData> optionsq18 = new ArrayList<>();
        optionsq18.add(new OptionData("Available","R","","MM-YYYY","",""));
        optionsq18.add(new OptionData("Not Available","","","","",""));

        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(18, "OPERATOR", "CSP Agreement", "S","","","", false, false, optionsq18));



        //Q : 19 OPERATOR
        ArrayList<OptionData> optionsq19 = new ArrayList<>();
        // Questions 19 and 20 have type "T" and an empty option list. Unlike questions 6 to 9,
        // each of them gets a list object of its own.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(19, "OPERATOR", "Highest Education", "T","","","", false, false, optionsq19));

        //Q : 20 OPERATOR
        ArrayList<OptionData> optionsq20 = new ArrayList<>();
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(20, "OPERATOR", "Passing Year", "T","", "","",false, false, optionsq20));


        //Q : 21 == OUTDOOR BRANDING
        ArrayList<OptionData> optionsq21 = new ArrayList<>();
        // Questions 21 to 24 offer "Yes", "No" and "Damaged", each with "R" and "Remarks".
        // Question 23 alone adds a fourth answer.
        optionsq21.add(new OptionData("Yes","R","","Remarks","",""));
        optionsq21.add(new OptionData("No","R","","Remarks","",""));
        optionsq21.add(new OptionData("Damaged","R","","Remarks","",""));

        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(21, "OUTDOOR BRANDING", "Indication Board at  village entrance", "S","","","", false, false, optionsq21));

        //Q : 22 === OUTDOOR BRANDING
        ArrayList<OptionData> optionsq22 = new ArrayList<>();
        optionsq22.add(new OptionData("Yes","R","","Remarks","",""));
        optionsq22.add(new OptionData("No","R","","Remarks","",""));
        optionsq22.add(new OptionData("Damaged","R","","Remarks","",""));

        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(22, "OUTDOOR BRANDING","Indication Board in street", "S","","","", false, false, optionsq22));



        //Q : 23  == OUTDOOR BRANDING
        ArrayList<OptionData> optionsq23 = new ArrayList<>();
        optionsq23.add(new OptionData("Yes","R","","Remarks","",""));
        optionsq23.add(new OptionData("No","R","","Remarks","",""));
        optionsq23.add(new OptionData("Damaged","R","","Remarks","",""));
        // The extra "Not Updated" answer gives question 23 four options, against three for the
        // other outdoor branding questions.
        optionsq23.add(new OptionData("Not Updated","R","","Remarks","",""));


        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(23, "OUTDOOR BRANDING", "Standard Kiosk Sign board displayed", "S","","","", false, false, optionsq23));



        //Q : 24 == OUTDOOR BRANDING
        ArrayList<OptionData> optionsq24 = new ArrayList<>();
        optionsq24.add(new OptionData("Yes","R","","Remarks","",""));
        optionsq24.add(new OptionData("No","R","","Remarks","",""));
        optionsq24.add(new OptionData("Damaged","R","","Remarks","",""));

        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(24, "OUTDOOR BRANDING", "ATM/AEPS Signage Displayed", "S","","","",false, false, optionsq24));

        //Q : 25 === INDOOR NOTICE ELEMENTS
        ArrayList<OptionData> optionsq25 = new ArrayList<>();
        // Questions 25 to 31 each receive the same five answers, "Yes", "No", "Damaged", "Not
        // Updated" and "N/A", all with "R" and "Remarks". Each question builds its own list.
        optionsq25.add(new OptionData("Yes","R","","Remarks","",""));
        optionsq25.add(new OptionData("No","R","","Remarks","",""));
        optionsq25.add(new OptionData("Damaged","R","","Remarks","",""));
        optionsq25.add(new OptionData("Not Updated","R","","Remarks","",""));
        optionsq25.add(new OptionData("N/A","R","","Remarks","",""));

        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(25, "INDOOR NOTICE ELEMENTS", "Standard Dos and Don'ts Poster", "S","","","", false, false,optionsq25));

        //Q : 26 === INDOOR NOTICE ELEMENTS
        ArrayList<OptionData> optionsq26 = new ArrayList<>();
        optionsq26.add(new OptionData("Yes","R","","Remarks","",""));
        optionsq26.add(new OptionData("No","R","","Remarks","",""));
        optionsq26.add(new OptionData("Damaged","R","","Remarks","",""));
        optionsq26.add(new OptionData("Not Updated","R","","Remarks","",""));
        optionsq26.add(new OptionData("N/A","R","","Remarks","",""));

        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(26, "INDOOR NOTICE ELEMENTS", "Services / products Poster", "S","","","", false, false, optionsq26));

        //Q : 27 === INDOOR NOTICE ELEMENTS
        ArrayList<OptionData> optionsq27 = new ArrayList<>();
        optionsq27.add(new OptionData("Yes","R","","Remarks","",""));
        optionsq27.add(new OptionData("No","R","","Remarks","",""));
        optionsq27.add(new OptionData("Damaged","R","","Remarks","",""));
        optionsq27.add(new OptionData("Not Updated","R","","Remarks","",""));
        optionsq27.add(new OptionData("N/A","R","","Remarks","",""));


        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(27, "INDOOR NOTICE ELEMENTS", " Service Charge Poster", "S","","","",false, false, optionsq27));

        //Q : 28 === INDOOR NOTICE ELEMENTS
        ArrayList<OptionData> optionsq28 = new ArrayList<>();
        optionsq28.add(new OptionData("Yes","R","","Remarks","",""));
        optionsq28.add(new OptionData("No","R","","Remarks","",""));
        optionsq28.add(new OptionData("Damaged","R","","Remarks","",""));
        optionsq28.add(new OptionData("Not Updated","R","","Remarks","",""));
        optionsq28.add(new OptionData("N/A","R","","Remarks","",""));


        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(28, "INDOOR NOTICE ELEMENTS", "Micro ATM Poster ", "S","","","", false, false, optionsq28));

        //Q : 29 === INDOOR NOTICE ELEMENTS
        ArrayList<OptionData> optionsq29 = new ArrayList<>();
        optionsq29.add(new OptionData("Yes","R","","Remarks","",""));
        optionsq29.add(new OptionData("No","R","","Remarks","",""));
        optionsq29.add(new OptionData("Damaged","R","","Remarks","",""));
        optionsq29.add(new OptionData("Not Updated","R","","Remarks","",""));
        optionsq29.add(new OptionData("N/A","R","","Remarks","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(29, "INDOOR NOTICE ELEMENTS", "HELPLINE Poster", "S","","","", false, false, optionsq29));


        //Q : 30 === INDOOR NOTICE ELEMENTS
        ArrayList<OptionData> optionsq30 = new ArrayList<>();
        optionsq30.add(new OptionData("Yes","R","","Remarks","",""));
        optionsq30.add(new OptionData("No","R","","Remarks","",""));
        optionsq30.add(new OptionData("Damaged","R","","Remarks","",""));
        optionsq30.add(new OptionData("Not Updated","R","","Remarks","",""));
        optionsq30.add(new OptionData("N/A","R","","Remarks","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(30, "INDOOR NOTICE ELEMENTS", "CSP ID Card", "S","","","", false, false, optionsq30));

        //Q : 31 === INDOOR NOTICE ELEMENTS
        ArrayList<OptionData> optionsq31 = new ArrayList<>();
        optionsq31.add(new OptionData("Yes","R","","Remarks","",""));
        optionsq31.add(new OptionData("No","R","","Remarks","",""));
        optionsq31.add(new OptionData("Damaged","R","","Remarks","",""));
        optionsq31.add(new OptionData("Not Updated","R","","Remarks","",""));
        optionsq31.add(new OptionData("N/A","R","","Remarks","",""));

        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(31, "INDOOR NOTICE ELEMENTS", "Framed CSP Certificate", "S","","","", false, false, optionsq31));

        //Q : 32 === INDOOR NOTICE ELEMENTS
        ArrayList<OptionData> optionsq32 = new ArrayList<>();
        optionsq32.add(new OptionData("Yes","R","","Remarks","",""));
        optionsq32.add(new OptionData("No","R","","Remarks","",""));

        // Question 32 breaks the indoor notice pattern. It has four answers, because "Not Updated"
        // is left out, while questions 25 to 31 have five.
        optionsq32.add(new OptionData("Damaged","R","","Remarks","",""));
        optionsq32.add(new OptionData("N/A","R","","Remarks","",""));

        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(32, "INDOOR NOTICE ELEMENTS", "Framed CSP IIBF Certificate", "S","","","", false, false, optionsq32));



        //Q : 33 ===  INDOOR  SOCIAL SERVICE POSTERS
        ArrayList<OptionData> optionsq33 = new ArrayList<>();
        // Questions 33 to 35 share the same four answers. They have "Not Updated" but no "N/A",
        // and every answer carries "R" with "Remarks".
        optionsq33.add(new OptionData("Yes","R","","Remarks","",""));
        optionsq33.add(new OptionData("No","R","","Remarks","",""));
        optionsq33.add(new OptionData("Damaged","R","","Remarks","",""));
        optionsq33.add(new OptionData("Not Updated","R","","Remarks","",""));

        // The category strings of questions 33 to 35 must stay identical, character for character,
        // if questions are grouped by category, because the three adds are separate literals.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(33, "INDOOR  SOCIAL SERVICE POSTERS", "APY Poster", "S","","","",false, false, optionsq33));

        //Q : 34 === INDOOR  SOCIAL SERVICE POSTERS
        ArrayList<OptionData> optionsq34 = new ArrayList<>();
        optionsq34.add(new OptionData("Yes","R","","Remarks","",""));
        optionsq34.add(new OptionData("No","R","","Remarks","",""));
        optionsq34.add(new OptionData("Damaged","R","","Remarks","",""));
        optionsq34.add(new OptionData("Not Updated","R","","Remarks","",""));

        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(34, "INDOOR  SOCIAL SERVICE POSTERS", "PMJJBY Poster", "S","","","", false, false, optionsq34));

        //Q : 35 === INDOOR  SOCIAL SERVICE POSTERS
        ArrayList<OptionData> optionsq35 = new ArrayList<>();
        optionsq35.add(new OptionData("Yes","R","","Remarks","",""));
        optionsq35.add(new OptionData("No","R","","Remarks","",""));
        optionsq35.add(new OptionData("Damaged","R","","Remarks","",""));
        optionsq35.add(new OptionData("Not Updated","R","","Remarks","",""));

        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(35, "INDOOR  SOCIAL SERVICE POSTERS", "PMSBY", "S","","","", false, false, optionsq35));



        //Q : 36 ===  KIOSK DEVICES & STATIONARY
        ArrayList<OptionData> optionsq36 = new ArrayList<>();
        // Question 36 grades working condition with three levels, "Working", "Partially" and "Not
        // Working", and each level takes "R" with "Remarks".
        optionsq36.add(new OptionData("Working","R","","Remarks","",""));
        optionsq36.add(new OptionData("Partially","R","","Remarks","",""));
        optionsq36.add(new OptionData("Not Working","R","","Remarks","",""));

        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(36, "KIOSK DEVICES & STATIONARY", "PC Kiosk- working condition", "S","","","", false, false, optionsq36));

        //Q : 37 ===  KIOSK DEVICES & STATIONARY
        ArrayList<OptionData> optionsq37 = new ArrayList<>();
        // Question 37 uses "Yes", "No", "Not Always" and "N/A", so it has four answers, all with
        // "R" and "Remarks".
        optionsq37.add(new OptionData("Yes","R","","Remarks","",""));
        optionsq37.add(new OptionData("No","R","","Remarks","",""));
        optionsq37.add(new OptionData("Not Always","R","","Remarks","",""));
        optionsq37.add(new OptionData("N/A","R","","Remarks","",""));



        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(37, "KIOSK DEVICES & STATIONARY", "mATM/ Pinpad-working condition", "S","","","", false, false, optionsq37));

        //Q : 38 ===  KIOSK DEVICES & STATIONARY
        ArrayList<OptionData> optionsq38 = new ArrayList<>();
        optionsq38.add(new OptionData("Yes","R","","Remarks","",""));
        optionsq38.add(new OptionData("No","R","","Remarks","",""));
        optionsq38.add(new OptionData("Not Always","R","","Remarks","",""));
        // This answer text starts with a lower-case letter, so the string is not equal to the
        // "Faulty" answer of question 40. Question 38 ends up with five answers.
        optionsq38.add(new OptionData("faulty","R","","Remarks","",""));
        optionsq38.add(new OptionData("N/A","R","","Remarks","",""));

        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(38, "KIOSK DEVICES & STATIONARY", "Receipt Printer", "S","","","", false, false, optionsq38));

        //Q : 39 ===  KIOSK DEVICES & STATIONARY
        ArrayList<OptionData> optionsq39 = new ArrayList<>();
        // Question 39 offers "Not Adequate" where neighbouring questions use "Not Always" or
        // "Faulty". It has four answers in all.
        optionsq39.add(new OptionData("Yes","R","","Remarks","",""));
        optionsq39.add(new OptionData("No","R","","Remarks","",""));
        optionsq39.add(new OptionData("Not Adequate","R","","Remarks","",""));
        optionsq39.add(new OptionData("N/A","R","","Remarks","",""));


        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(39, "KIOSK DEVICES & STATIONARY", "Printing Stationary", "S","","","", false, false, optionsq39));

        //Q : 40 ===  KIOSK DEVICES & STATIONARY
        ArrayList<OptionData> optionsq40 = new ArrayList<>();
        // Question 40 has three answers, and each carries "R" with "Remarks".
        optionsq40.add(new OptionData("Yes","R","","Remarks","",""));
        optionsq40.add(new OptionData("No","R","","Remarks","",""));
        optionsq40.add(new OptionData("Faulty","R","","Remarks","",""));




        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(40, "KIOSK DEVICES & STATIONARY", "CSP Stamp  & OSV Stamp", "S","","","", false, false, optionsq40));

        //Q : 41 ===  KIOSK DEVICES & STATIONARY
        ArrayList<OptionData> optionsq41 = new ArrayList<>();
        // Question 41 has four answers, "Yes", "No", "Not Updated" and "N/A", all with "R" and
        // "Remarks".
        optionsq41.add(new OptionData("Yes","R","","Remarks","",""));
        optionsq41.add(new OptionData("No","R","","Remarks","",""));
        optionsq41.add(new OptionData("Not Updated","R","","Remarks","",""));
        optionsq41.add(new OptionData("N/A","R","","Remarks","",""));

        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(41, "KIOSK DEVICES & STATIONARY", "A/c Opening Form", "S","","","", false, false, optionsq41));

        //Q : 42 ===  KIOSK DEVICES & STATIONARY
        ArrayList<OptionData> optionsq42 = new ArrayList<>();
        // Question 42 has four answers, "Yes", "No", "Not Always" and "N/A".
        optionsq42.add(new OptionData("Yes","R","","Remarks","",""));
        optionsq42.add(new OptionData("No","R","","Remarks","",""));
        optionsq42.add(new OptionData("Not Always","R","","Remarks","",""));
        optionsq42.add(new OptionData("N/A","R","","Remarks","",""));



        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(42, "KIOSK DEVICES & STATIONARY", "Txn announcement on Speakers in Hindi", "S","","","", false, false, optionsq42));

        //Q : 43 ===  KIOSK DEVICES & STATIONARY
        ArrayList<OptionData> optionsq43 = new ArrayList<>();
        // Question 43 lists three connection kinds instead of yes/no answers. Every one of them
        // still carries "R" with "Remarks".
        optionsq43.add(new OptionData("Line Broadband","R","","Remarks","",""));
        optionsq43.add(new OptionData("Mobile Dongle","R","","Remarks","",""));
        optionsq43.add(new OptionData("Mobile","R","","Remarks","",""));



        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(43, "KIOSK DEVICES & STATIONARY", " Internet", "S","","","", false, false, optionsq43));

        //Q : 44 == KIOSK DEVICES & STATIONARY
        ArrayList<OptionData> optionsq44 = new ArrayList<>();

        // Questions 44 and 45 close the kiosk devices category as type "T" entries with empty
        // option lists, each in its own list object.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(44, "KIOSK DEVICES & STATIONARY", " Windows & Internet Explorer version", "T","","","", false, false, optionsq44));


        //Q : 45 == KIOSK DEVICES & STATIONARY
        ArrayList<OptionData> optionsq45 = new ArrayList<>();

        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(45, "KIOSK DEVICES & STATIONARY", "Java Version", "T","","","", false, false, optionsq45));

        //Q : 46 === ACTIVITY REGISTERS MAINTAINENCE
        ArrayList<OptionData> optionsq46 = new ArrayList<>();
        // Questions 46 to 52 all build the same four answers, "Yes", "No", "Not Regular" and
        // "N/A". Each answer has "R" and "Remarks", and each question has its own list.
        optionsq46.add(new OptionData("Yes","R","","Remarks","",""));
        optionsq46.add(new OptionData("No","R","","Remarks","",""));
        optionsq46.add(new OptionData("Not Regular","R","","Remarks","",""));
        optionsq46.add(new OptionData("N/A","R","","Remarks","",""));




        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(46, "ACTIVITY REGISTERS MAINTAINENCE", "Customer contact Register", "S","","","", false, false, optionsq46));

        //Q : 47 === ACTIVITY REGISTERS MAINTAINENCE
        ArrayList<OptionData> optionsq47 = new ArrayList<>();
        optionsq47.add(new OptionData("Yes","R","","Remarks","",""));
        optionsq47.add(new OptionData("No","R","","Remarks","",""));
        optionsq47.add(new OptionData("Not Regular","R","","Remarks","",""));
        optionsq47.add(new OptionData("N/A","R","","Remarks","",""));



        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(47, "ACTIVITY REGISTERS MAINTAINENCE", "Daily transaction Register", "S","","","", false, false, optionsq47));

        //Q : 48 === ACTIVITY REGISTERS MAINTAINENCE
        ArrayList<OptionData> optionsq48 = new ArrayList<>();
        optionsq48.add(new OptionData("Yes","R","","Remarks","",""));
        optionsq48.add(new OptionData("No","R","","Remarks","",""));
        optionsq48.add(new OptionData("Not Regular","R","","Remarks","",""));
        optionsq48.add(new OptionData("N/A","R","","Remarks","",""));



        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(48, "ACTIVITY REGISTERS MAINTAINENCE", "Loan application received / disposal Register", "S","","","", false, false, optionsq48));

        //Q : 49 === ACTIVITY REGISTERS MAINTAINENCE
        ArrayList<OptionData> optionsq49 = new ArrayList<>();
        optionsq49.add(new OptionData("Yes","R","","Remarks","",""));
        optionsq49.add(new OptionData("No","R","","Remarks","",""));
        optionsq49.add(new OptionData("Not Regular","R","","Remarks","",""));
        optionsq49.add(new OptionData("N/A","R","","Remarks","",""));



        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(49, "ACTIVITY REGISTERS MAINTAINENCE", "Complaint Register", "S","","","", false, false, optionsq49));

        //Q : 50 === ACTIVITY REGISTERS MAINTAINENCE
        ArrayList<OptionData> optionsq50 = new ArrayList<>();
        optionsq50.add(new OptionData("Yes","R","","Remarks","",""));
        optionsq50.add(new OptionData("No","R","","Remarks","",""));
        optionsq50.add(new OptionData("Not Regular","R","","Remarks","",""));
        optionsq50.add(new OptionData("N/A","R","","Remarks","",""));



        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(50, "ACTIVITY REGISTERS MAINTAINENCE", "Account opening Register", "S","","","", false, false, optionsq50));

        //Q : 51 === ACTIVITY REGISTERS MAINTAINENCE
        ArrayList<OptionData> optionsq51 = new ArrayList<>();
        optionsq51.add(new OptionData("Yes","R","","Remarks","",""));
        optionsq51.add(new OptionData("No","R","","Remarks","",""));
        optionsq51.add(new OptionData("Not Regular","R","","Remarks","",""));
        optionsq51.add(new OptionData("N/A","R","","Remarks","",""));



        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(51, "ACTIVITY REGISTERS MAINTAINENCE", "ID card issue Register", "S","","","", false, false, optionsq51));

        //Q : 52 === ACTIVITY REGISTERS MAINTAINENCE
        ArrayList<OptionData> optionsq52 = new ArrayList<>();
        optionsq52.add(new OptionData("Yes","R","","Remarks","",""));
        optionsq52.add(new OptionData("No","R","","Remarks","",""));
        optionsq52.add(new OptionData("Not Regular","R","","Remarks","",""));
        optionsq52.add(new OptionData("N/A","R","","Remarks","",""));



        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(52, "ACTIVITY REGISTERS MAINTAINENCE", "Visiting officials Register", "S","","","", false, false, optionsq52));

        //Q : 53 === OPERATIONAL HYGIENE
        ArrayList<OptionData> optionsq53 = new ArrayList<>();
        // Questions 53 to 61 make up the operational hygiene category. Every answer in it carries
        // "R" with "Remarks", although the answer wording and count change from question to
        // question, between two and three answers.
        optionsq53.add(new OptionData("Yes","R","","Remarks","",""));
        optionsq53.add(new OptionData("No","R","","Remarks","",""));
        optionsq53.add(new OptionData("Mixed Response","R","","Remarks","",""));



        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(53, "OPERATIONAL HYGIENE", "Adequate Txn cash", "S","","","", false, false, optionsq53));

        //Q : 54 === OPERATIONAL HYGIENE
        ArrayList<OptionData> optionsq54 = new ArrayList<>();
        // Question 54 keeps "Yes" and "No" and adds a third answer that names an acknowledgement
        // in the transaction register.
        optionsq54.add(new OptionData("Yes","R","","Remarks","",""));
        optionsq54.add(new OptionData("No","R","","Remarks","",""));
        optionsq54.add(new OptionData("Ack in Txn Register","R","","Remarks","",""));



        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(54, "OPERATIONAL HYGIENE", "Printed Txn  Acknowledgement- issued to Customer", "S","","","", false, false, optionsq54));

        //Q : 55 === OPERATIONAL HYGIENE
        ArrayList<OptionData> optionsq55 = new ArrayList<>();
        optionsq55.add(new OptionData("Yes","R","","Remarks","",""));
        optionsq55.add(new OptionData("No","R","","Remarks","",""));
        optionsq55.add(new OptionData("Not Always","R","","Remarks","",""));

        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(55, "OPERATIONAL HYGIENE", "Hand Written receipts against Cash Handling", "S","","","", false, false, optionsq55));

        //Q : 56 === OPERATIONAL HYGIENE
        ArrayList<OptionData> optionsq56 = new ArrayList<>();
        // Question 56 has only two answers, and they name who issued the passbook rather than yes
        // or no.
        optionsq56.add(new OptionData("Branch","R","","Remarks","",""));
        optionsq56.add(new OptionData("CSP","R","","Remarks","",""));

        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(56, "OPERATIONAL HYGIENE", "Passbook Issued by", "S","","","", false, false, optionsq56));

        //Q : 57 === OPERATIONAL HYGIENE
        ArrayList<OptionData> optionsq57 = new ArrayList<>();
        optionsq57.add(new OptionData("Yes","R","","Remarks","",""));
        optionsq57.add(new OptionData("No","R","","Remarks","",""));
        optionsq57.add(new OptionData("Not Always","R","","Remarks","",""));



        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(57, "OPERATIONAL HYGIENE", "Passbooks  updated by Hand", "S","","","", false, false, optionsq57));

        //Q : 58 === OPERATIONAL HYGIENE
        ArrayList<OptionData> optionsq58 = new ArrayList<>();
        optionsq58.add(new OptionData("Yes","R","","Remarks","",""));
        optionsq58.add(new OptionData("No","R","","Remarks","",""));
        optionsq58.add(new OptionData("Not Always","R","","Remarks","",""));



        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(58, "OPERATIONAL HYGIENE", "Customer's Transaction Acknowledgement in Register ", "S","","","", false, false, optionsq58));

        //Q : 59 === OPERATIONAL HYGIENE
        ArrayList<OptionData> optionsq59 = new ArrayList<>();
        // Question 59 uses "Mixed Response" as its third answer, like question 53. Questions 55,
        // 57, 58 and 60 use "Not Always" there instead.
        optionsq59.add(new OptionData("Yes","R","","Remarks","",""));
        optionsq59.add(new OptionData("No","R","","Remarks","",""));
        optionsq59.add(new OptionData("Mixed Response","R","","Remarks","",""));





        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(59, "OPERATIONAL HYGIENE", "A/c Statement printed & issued on demand", "S","","","", false, false, optionsq59));

        //Q : 60 === OPERATIONAL HYGIENE
        ArrayList<OptionData> optionsq60 = new ArrayList<>();
        optionsq60.add(new OptionData("Yes","R","","Remarks","",""));
        optionsq60.add(new OptionData("No","R","","Remarks","",""));
        optionsq60.add(new OptionData("Not Always","R","","Remarks","",""));



        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(60, "OPERATIONAL HYGIENE", "CSP Stamp on all a/c opening forms", "S","","","", false, false, optionsq60));

        //Q : 61 === OPERATIONAL HYGIENE
        ArrayList<OptionData> optionsq61 = new ArrayList<>();
        // Question 61 is the last operational hygiene entry. It has three answers naming the
        // certifying source, or "Not Certified".
        optionsq61.add(new OptionData("Bank","R","","Remarks","",""));
        optionsq61.add(new OptionData("IIBF Agency","R","","Remarks","",""));
        optionsq61.add(new OptionData("Not Certified","R","","Remarks","",""));

        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(61, "OPERATIONAL HYGIENE", "IIBF Certification", "S","","","", false, false, optionsq61));

        //Q : 62 === KIOSK's BC TRANSACTIONS
        ArrayList<OptionData> optionsq62 = new ArrayList<>();
        // Questions 62 to 72 all use the same four-level scale. Only the two lowest levels, "Nil"
        // and "Low", carry "R" with the text "Challenges". "Moderate" and "Aggressive" carry no
        // code or text.
        optionsq62.add(new OptionData("Nil","R","","Challenges","",""));
        optionsq62.add(new OptionData("Low","R","","Challenges","",""));
        optionsq62.add(new OptionData("Moderate","","","","",""));
        optionsq62.add(new OptionData("Aggressive","","","","",""));
        // Questions 62 to 68 share one category string, and questions 69 to 72 share a second one
        // that differs from it in a single letter. The two groups therefore form separate
        // consecutive blocks.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(62, "KIOSK's BC TRANSACTIONS", "Customer Account Opening", "S","","","", false, false, optionsq62));

        //Q : 63 === KIOSK's BC TRANSACTIONS
        ArrayList<OptionData> optionsq63 = new ArrayList<>();
        optionsq63.add(new OptionData("Nil","R","","Challenges","",""));
        optionsq63.add(new OptionData("Low","R","","Challenges","",""));
        optionsq63.add(new OptionData("Moderate","","","","",""));
        optionsq63.add(new OptionData("Aggressive","","","","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(63, "KIOSK's BC TRANSACTIONS", "Aadhaar Seeding", "S","","","", false, false, optionsq63));

        //Q : 64 === KIOSK's BC TRANSACTIONS
        ArrayList<OptionData> optionsq64 = new ArrayList<>();
        optionsq64.add(new OptionData("Nil","R","","Challenges","",""));
        optionsq64.add(new OptionData("Low","R","","Challenges","",""));
        optionsq64.add(new OptionData("Moderate","","","","",""));
        optionsq64.add(new OptionData("Aggressive","","","","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(64, "KIOSK's BC TRANSACTIONS", "RD / FD Account Opening", "S","","","", false, false, optionsq64));

        //Q : 65 === KIOSK's BC TRANSACTIONS
        ArrayList<OptionData> optionsq65 = new ArrayList<>();
        optionsq65.add(new OptionData("Nil","R","","Challenges","",""));
        optionsq65.add(new OptionData("Low","R","","Challenges","",""));
        optionsq65.add(new OptionData("Moderate","","","","",""));
        optionsq65.add(new OptionData("Aggressive","","","","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(65, "KIOSK's BC TRANSACTIONS", "AEPS  Transactions", "S","","","", false, false, optionsq65));

        //Q : 66 === KIOSK's BC TRANSACTIONS
        ArrayList<OptionData> optionsq66 = new ArrayList<>();
        optionsq66.add(new OptionData("Nil","R","","Challenges","",""));
        optionsq66.add(new OptionData("Low","R","","Challenges","",""));
        optionsq66.add(new OptionData("Moderate","","","","",""));
        optionsq66.add(new OptionData("Aggressive","","","","",""));

        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(66, "KIOSK's BC TRANSACTIONS", "ATM card Txns", "S","","","", false, false, optionsq66));

        //Q : 67 === KIOSK's BC TRANSACTIONS
        ArrayList<OptionData> optionsq67 = new ArrayList<>();
        optionsq67.add(new OptionData("Nil","R","","Challenges","",""));
        optionsq67.add(new OptionData("Low","R","","Challenges","",""));
        optionsq67.add(new OptionData("Moderate","","","","",""));
        optionsq67.add(new OptionData("Aggressive","","","","",""));



        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(67, "KIOSK's BC TRANSACTIONS", " Off US Transactions", "S","","","", false, false, optionsq67));

        //Q : 68 === KIOSK's BC TRANSACTIONS
        ArrayList<OptionData> optionsq68 = new ArrayList<>();
        optionsq68.add(new OptionData("Nil","R","","Challenges","",""));
        optionsq68.add(new OptionData("Low","R","","Challenges","",""));
        optionsq68.add(new OptionData("Moderate","","","","",""));
        optionsq68.add(new OptionData("Aggressive","","","","",""));



        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(68, "KIOSK's BC TRANSACTIONS", "Fund / Money Transfer", "S","","","", false, false, optionsq68));

        //Q : 69 === KIOSK's BF TRANSACTIONS
        ArrayList<OptionData> optionsq69 = new ArrayList<>();
        // This starts the second block of the four-level scale. Its options are identical to those
        // of questions 62 to 68, and only the category string changes.
        optionsq69.add(new OptionData("Nil","R","","Challenges","",""));
        optionsq69.add(new OptionData("Low","R","","Challenges","",""));
        optionsq69.add(new OptionData("Moderate","","","","",""));
        optionsq69.add(new OptionData("Aggressive","","","","",""));

        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(69, "KIOSK's BF TRANSACTIONS", "Loan Sourcing", "S","","","", false, false, optionsq69));

        //Q : 70 === KIOSK's BF TRANSACTIONS
        ArrayList<OptionData> optionsq70 = new ArrayList<>();
        optionsq70.add(new OptionData("Nil","R","","Challenges","",""));
        optionsq70.add(new OptionData("Low","R","","Challenges","",""));
        optionsq70.add(new OptionData("Moderate","","","","",""));
        optionsq70.add(new OptionData("Aggressive","","","","",""));

        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(70, "KIOSK's BF TRANSACTIONS", "NPA Collection", "S","","","", false, false, optionsq70));

        //Q : 71 === KIOSK's BF TRANSACTIONS
        ArrayList<OptionData> optionsq71 = new ArrayList<>();
        optionsq71.add(new OptionData("Nil","R","","Challenges","",""));
        optionsq71.add(new OptionData("Low","R","","Challenges","",""));
        optionsq71.add(new OptionData("Moderate","","","","",""));
        optionsq71.add(new OptionData("Aggressive","","","","",""));

        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(71, "KIOSK's BF TRANSACTIONS", "Large RD / FD Sourcing", "S","","","", false, false, optionsq71));

        //Q : 72 === KIOSK's BF TRANSACTIONS
        ArrayList<OptionData> optionsq72 = new ArrayList<>();
        optionsq72.add(new OptionData("Nil","R","","Challenges","",""));
        optionsq72.add(new OptionData("Low","R","","Challenges","",""));
        optionsq72.add(new OptionData("Moderate","","","","",""));
        optionsq72.add(new OptionData("Aggressive","","","","",""));

        // Question 72 is the last one that uses the four-level scale.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(72, "KIOSK's BF TRANSACTIONS", "Non-Kiosk-, Branch Customer Services ( Aadhaar, Insurance, APY, etc)", "S","","","", false, false, optionsq72));

        //Q : 73 === BANK SUPPORT & MONITORING  Text box
        ArrayList<OptionData> optionsq73 = new ArrayList<>();
        // Question 73 opens the bank support category as a type "T" entry with an empty option
        // list.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(73, "BANK SUPPORT & MONITORING", "Average No. of days of Activating Customer Account", "T","","","", false, false, optionsq73));

        //Q : 74 === BANK SUPPORT & MONITORING
        ArrayList<OptionData> optionsq74 = new ArrayList<>();
        // In question 74, "Good" carries nothing, while "Average" and "Poor" both carry "R" with
        // "Challenges". This follows the same rule as the four-level scale, where only the weaker
        // grades ask for follow-up text.
        optionsq74.add(new OptionData("Good","","","","",""));
        optionsq74.add(new OptionData("Average","R","","Challenges","",""));
        optionsq74.add(new OptionData("Poor","R","","Challenges","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(74, "BANK SUPPORT & MONITORING", "Level of Support by Link Branch /RBO", "S","","","", false, false, optionsq74));

        //Q : 75 === BANK SUPPORT & MONITORING
        ArrayList<OptionData> optionsq75 = new ArrayList<>();
        // Only the "No" answer of question 75 carries "R" with "Challenges".
        optionsq75.add(new OptionData("Yes","","","","",""));
        optionsq75.add(new OptionData("No","R","","Challenges","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(75, "BANK SUPPORT & MONITORING", "Interval of Visits by Bank Official &  recorded in visit book", "S","","","",false, false, optionsq75));

        //Q : 76 === BANK SUPPORT & MONITORING
        ArrayList<OptionData> optionsq76 = new ArrayList<>();
        // Question 76 has the longest single-choice list in the file, with six intervals, and none
        // of them carries a code or a text.
        optionsq76.add(new OptionData("Weekly","","","","",""));
        optionsq76.add(new OptionData("Monthly","","","","",""));
        optionsq76.add(new OptionData("Quarterly","","","","",""));
        optionsq76.add(new OptionData("Halfyearly","","","","",""));
        optionsq76.add(new OptionData("Yearly","","","","",""));
        optionsq76.add(new OptionData("Irregular","","","","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(76, "BANK SUPPORT & MONITORING", "Interval of Visits : ", "S","","","", false, false, optionsq76));


        //Q : 77 === CSP's CHALLENGES wrt BANK
        ArrayList<OptionData> optionsq77 = new ArrayList<>();

        // Questions 77 to 81 each use the same string as both category and question text. Each has
        // type "T" and an empty list of its own, so each of these questions forms a one-question
        // category.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(77, "CSP's CHALLENGES wrt BANK","CSP's CHALLENGES wrt BANK", "T","","","", false, false, optionsq77));



        //Q : 78 === OPERATIONAL ISSUES / COMPLAINTS By CSP
        ArrayList<OptionData> optionsq78 = new ArrayList<>();
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(78, "OPERATIONAL ISSUES / COMPLAINTS By CSP", "OPERATIONAL ISSUES / COMPLAINTS By CSP", "T","","","", false, false, optionsq78));


        //Q : 79 === RESOLUTIONS/ TRAININGS  provided by OFFICIAL
        ArrayList<OptionData> optionsq79 = new ArrayList<>();
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(79, "RESOLUTIONS/ TRAININGS  provided by OFFICIAL", "RESOLUTIONS/ TRAININGS  provided by OFFICIAL", "T","","","", false, false, optionsq79));


        //Q : 80 === END CUSTOMER's FEEDBACK wrt CSP
        ArrayList<OptionData> optionsq80 = new ArrayList<>();
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(80, "END CUSTOMER's FEEDBACK wrt CSP", "END CUSTOMER's FEEDBACK wrt CSP", "T","","","", false, false, optionsq80));


        //Q : 81 === AUDITOR's FEEDBACK / OBSERVATIONS / SUGGESTIONS
        ArrayList<OptionData> optionsq81 = new ArrayList<>();
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(81, "AUDITOR's FEEDBACK / OBSERVATIONS / SUGGESTIONS", "AUDITOR's FEEDBACK / OBSERVATIONS / SUGGESTIONS", "T","","","", false, false, optionsq81));

        //XPRESSO Question

        //Q : 82 === XPRESSO  CSP's awareness of Xpresso's Tools / Processes
        ArrayList<OptionData> optionsq82 = new ArrayList<>();
        optionsq82.add(new OptionData("Document Centre","","","","",""));
        optionsq82.add(new OptionData("Program Letter","","","","",""));
        optionsq82.add(new OptionData("Training Material","","","","",""));
        optionsq82.add(new OptionData("Commision Details","","","","",""));
        optionsq82.add(new OptionData("Services","","","","",""));
        optionsq82.add(new OptionData("Txn Failure","","","","",""));
        optionsq82.add(new OptionData("handling","","","","",""));
        optionsq82.add(new OptionData("None","","","","",""));

        // Questions 82 to 84 are the only ones with type "M". Each of their lists ends with a
        // "None" answer, and none of their options carries a code or a text. Question 82 has eight
        // entries, and "Txn Failure" and "handling" are two separate options.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(82, "XPRESSO", "CSP's awareness of Xpresso's Tools / Processes", "M","","","", false, false, optionsq82));


        //Q : 83 === XPRESSO  CSP's awareness using Xpresso Mobile App
        ArrayList<OptionData> optionsq83 = new ArrayList<>();
        optionsq83.add(new OptionData("Helpdesk","","","","",""));
        optionsq83.add(new OptionData("Services Sale","","","","",""));
        optionsq83.add(new OptionData("eLimit","","","","",""));
        optionsq83.add(new OptionData("None","","","","",""));


        // Question 83 has four answers, the last of which is "None".
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(83, "XPRESSO", "CSP's awareness using Xpresso Mobile App", "M","","","", false, false, optionsq83));

        //Q : 84 == XPRESSO CSP's awareness aware of Xpresso's Services
        ArrayList<OptionData> optionsq84 = new ArrayList<>();
        optionsq84.add(new OptionData("Recharges","","","","",""));
        // The trailing space inside this answer text is part of the literal, so it is not equal to
        // the same words without the space.
        optionsq84.add(new OptionData("Electricity & Gas Bill Pay ","","","","",""));
        optionsq84.add(new OptionData("Insurance Premium Collection","","","","",""));
        optionsq84.add(new OptionData("Health Insurance","","","","",""));
        optionsq84.add(new OptionData("Money Transfer","","","","",""));
        optionsq84.add(new OptionData("Ticketing","","","","",""));
        optionsq84.add(new OptionData("PAN Card","","","","",""));
        optionsq84.add(new OptionData("None","","","","",""));

        // After this add the list holds 84 entries, with question 84 at index 83. A new question
        // appended after it keeps index equal to number minus one. A question inserted earlier
        // shifts every later question up by one index, unless the numbers are shifted to match.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(84, "XPRESSO", "CSP's awareness aware of Xpresso's Services", "M","","","", false, false, optionsq84));



    }
}
