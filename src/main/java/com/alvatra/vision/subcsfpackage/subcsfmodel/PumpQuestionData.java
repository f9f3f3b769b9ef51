/*
 * Fills the static list AppGlobal.auditQuestionArrayList with a fixed checklist of 84
 * AuditQuestion objects, numbered 1 to 84. Each is built from a number, two texts (for example
 * "OPERATOR" and "Working Hours : 8 AM to 8 PM"), a code such as "S", "T" or "M", three empty
 * strings, two false flags and a list of OptionData entries. All the work is done in the
 * constructor: it empties the shared list in place, then appends the questions in ascending
 * number. After it returns, question n is at index n - 1. The options for each question are
 * gathered in the local optionData list before that list is passed in, and a new list is usually
 * started for the next question.
 */
package com.alvatra.vision.subcsfpackage.subcsfmodel;

import com.alvatra.vision.applibrary.AppGlobal;

import java.util.ArrayList;

/**
 * Has no fields, and its only member is the constructor. That constructor works only on the static
 * list in AppGlobal, so the instance a caller gets back carries no state of its own and can be
 * dropped once the list has been filled.
 */
public class PumpQuestionData {

    /**
     * Calling the constructor again leaves 84 new entries with the same contents, not 168, because
     * the list is emptied before any add. Numbers run from 1 to 84 with no gaps and are appended
     * in that order, so a reader can find question n at index n - 1. For example, question 37, the
     * pinpad check, is at get(36), and question 84 is at get(83), the last index.
     */
    public PumpQuestionData() {
        if(AppGlobal.auditQuestionArrayList.size()!=0) {
            for (int i = AppGlobal.auditQuestionArrayList.size(); i < 0; i--) {
                AppGlobal.auditQuestionArrayList.remove(i);
            }
        }
        // clear() empties the existing list object rather than putting a new one in the static
        // field. Any code that already holds a reference to AppGlobal.auditQuestionArrayList
        // therefore sees the rebuilt questions instead of keeping the old ones.
        AppGlobal.auditQuestionArrayList.clear();


        // The choices for one question are collected in this local list and passed to the
        // AuditQuestion constructor as its last argument. In this first set, each of the three
        // entries has R as its second argument and Remarks as its fourth, and the remaining
        // arguments are empty.
        ArrayList<OptionData> optionData = new ArrayList<>();
        optionData.add(new OptionData("Yes",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("No",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("Not Always",
                "R", "", "Remarks",
                "", ""));
        // Inserting at index 0 has the same effect as appending here, because the list was emptied
        // just above. Question 1 therefore becomes index 0, and the plain add calls that follow
        // keep number and index in step. A later insert at 0 would shift every following index up
        // by one and break the n - 1 rule.
        AppGlobal.auditQuestionArrayList.add(0,
                new AuditQuestion(1,
                        "WORKING SCHEDULE",
                        "Working Days : seven days of week",
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));

        // A new list is created instead of clearing the one already used. The three entries passed
        // with question 1 are left alone while question 2's entries are added to a separate
        // object.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Yes",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("No",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("Not Always",
                "R", "", "Remarks",
                "", ""));
        // In this method, each question passes three empty strings and then two false values after
        // its code. Only the number, the two texts, the code and the option list differ from one
        // question to the next. Question 2 goes to index 1.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(2,
                        "WORKING SCHEDULE",
                        "Working Hours : 8 AM to 8 PM",
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));

        // This is the only place in the list where an entry has U as its second argument, and that
        // entry's fourth argument is Upload Letter Photo instead of Remarks. The No entry keeps
        // the usual R and Remarks pairing.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Yes",
                "U", "", "Upload Letter Photo",
                "", ""));
        optionData.add(new OptionData("No",
                "R", "", "Remarks",
                "", ""));
        // Question 3, at index 2, ends the run that shares WORKING SCHEDULE as its second
        // argument. All three questions in that run use the plain code S.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(3,
                        "WORKING SCHEDULE",
                        "For recent  Leaves, was Link Branch informed in writing",
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));

        // The No entry below is the only entry in the whole list with Q as its second argument,
        // and it has nothing in its fourth argument. The Yes entry, by contrast, pairs R with
        // Remarks.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Yes",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("No",
                "Q", "", "",
                "", ""));
        // Question 4, at index 3, opens the OPERATOR run, which covers questions 4 to 20 (indices
        // 3 to 19). The question added next begins its text with If No, which links it in wording
        // to this question's No entry.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(4,
                        "OPERATOR",
                        "Is  Licenced Kiosk Operator running centre",
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));
        // All three entries give only a label and leave every later argument empty, so none of
        // them has the follow-up text that R entries carry.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("SubKO- Employee",
                "", "", "",
                "", ""));
        optionData.add(new OptionData("SubKO - Sub Contracted",
                "", "", "",
                "", ""));
        optionData.add(new OptionData("Sub KO - Relative",
                "", "", "",
                "", ""));
        // Question 5, at index 4, is the first to use a compound code, S/NQ. The only other code
        // built on S with a slash is question 10's S/PQ.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(5,
                        "OPERATOR",
                        "If No- Who is operating",
                        "S/NQ",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));
        // optionData is not reassigned again until question 10. Questions 6, 7, 8 and 9 are
        // therefore all built with this one empty list object rather than four separate ones.
        optionData = new ArrayList<>();
        // Question 6, at index 5, uses T/PNQ. Across this method, every code that begins with T
        // comes with an empty option list, and every empty option list comes with such a code.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(6,
                        "OPERATOR",
                        "Name of Sub KO",
                        "T/PNQ",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));

        // Question 7, at index 6, uses T/PQ. This differs from question 6's T/PNQ only by the
        // missing N, and questions 8 and 9 repeat the same code.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(7,
                        "OPERATOR",
                        "Mobile number of Sub KO",
                        "T/PQ",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));

        // Question 8, at index 7, gets the same optionData reference as questions 6 and 7, because
        // the variable is not reassigned between them.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(8,
                        "OPERATOR",
                        "Email id of Sub KO",
                        "T/PQ",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));


        // Question 9, at index 8, is the last to get the shared empty list. The assignment that
        // follows starts a separate list, so adding entries for question 10 does not reach
        // questions 6 to 9.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(9,
                        "OPERATOR",
                        "Highest Education of Sub KO",
                        "T/PQ",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));
        // Correct has nothing after its label. To Update pairs R with New Mobile Number / Email
        // Id, the only fourth argument in this method that asks for replacement contact details.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Correct",
                "", "", "",
                "", ""));
        optionData.add(new OptionData("To Update",
                "R", "", "New Mobile Number / Email Id",
                "", ""));
        // Question 10, at index 9, is the only question that uses S/PQ.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(10,
                        "OPERATOR",
                        "Check & Update KO -  Mobile/ Email id  KO",
                        "S/PQ",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));

        // Questions 11 to 15 each get their own two-entry Yes and No list, with every argument
        // after the label empty. None of their answers therefore carries follow-up text.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Yes",
                "", "", "",
                "", ""));
        optionData.add(new OptionData("No",
                "", "", "",
                "", ""));
        // Question 11, at index 10, starts a run of five questions with identical options that
        // differ only in their second text.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(11,
                        "OPERATOR",
                        "Is CSP part of Company's Whatsapp group",
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));


        // The list is built again even though its contents match question 11's. This gives each
        // question in the run its own list object instead of sharing one as questions 6 to 9 do.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Yes",
                "", "", "",
                "", ""));
        optionData.add(new OptionData("No",
                "", "", "",
                "", ""));
        // Question 12 goes to index 11 with the plain code S, like the rest of this run.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(12,
                        "OPERATOR",
                        "Does CSP Receives Company's Mails",
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));

        // Same two empty-tailed entries as questions 11 and 12, in a new list.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Yes",
                "", "", "",
                "", ""));
        optionData.add(new OptionData("No",
                "", "", "",
                "", ""));
        // Question 13 goes to index 12.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(13,
                        "OPERATOR",
                        "Does CSP Receives Company's SMS",
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));

        // Again Yes and No with no follow-up text, in a list of their own.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Yes",
                "", "", "",
                "", ""));
        optionData.add(new OptionData("No",
                "", "", "",
                "", ""));
        // Question 14 goes to index 13.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(14,
                        "OPERATOR",
                        "Is CSP aware of Bank's Support Contacts/ Tools",
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));
        // This is the last of the five identical two-entry sets.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Yes",
                "", "", "",
                "", ""));
        optionData.add(new OptionData("No",
                "", "", "",
                "", ""));
        // Question 15, at index 14, ends the run of plain yes-or-no questions.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(15,
                        "OPERATOR",
                        "Can CSP self install - Windows/ Kiosk Setting/  RD/ Pinpad",
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));


        // Here only Yes pairs R with Remarks, and No has nothing after its label. This is the
        // reverse of question 4, where Yes carried R and No carried Q.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Yes",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("No",
                "", "", "",
                "", ""));
        // Question 16 goes to index 15.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(16,
                        "OPERATOR",
                        "Does CSP run any other RD/ FID based service on Kiosk",
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));

        // Available pairs R with MM-YYYY as its fourth argument, and Not Available has nothing
        // after its label. Questions 17 and 18 are the only ones in the method that use MM-YYYY.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Available",
                "R", "", "MM-YYYY",
                "", ""));
        optionData.add(new OptionData("Not Available",
                "", "", "",
                "", ""));
        // Question 17 goes to index 16.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(17,
                        "OPERATOR",
                        "Police Verification  Date",
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));

        // This list has the same two entries as question 17 but is a separate object.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Available",
                "R", "", "MM-YYYY",
                "", ""));
        optionData.add(new OptionData("Not Available",
                "", "", "",
                "", ""));
        // Question 18 goes to index 17.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(18,
                        "OPERATOR",
                        "CSP Agreement",
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));
        // Questions 19 and 20 return to the bare T code with empty option lists. Unlike questions
        // 6 to 9, each of these two gets a new empty list of its own.
        optionData = new ArrayList<>();
        // Question 19 goes to index 18.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(19,
                        "OPERATOR",
                        "Highest Education",
                        "T",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));
        // A second empty list, so question 20 does not share question 19's object.
        optionData = new ArrayList<>();
        // Question 20, at index 19, closes the OPERATOR run.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(20,
                        "OPERATOR",
                        "Passing Year",
                        "T",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));
        // There are three entries, each with R and Remarks. This set is used by questions 21, 22
        // and 24 in the OUTDOOR BRANDING run, which covers questions 21 to 24 (indices 20 to 23).
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Yes",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("No",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("Damaged",
                "R", "", "Remarks",
                "", ""));
        // Question 21 goes to index 20.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(21,
                        "OUTDOOR BRANDING",
                        "Indication Board at  village entrance",
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));
        // This repeats question 21's three entries in a new list.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Yes",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("No",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("Damaged",
                "R", "", "Remarks",
                "", ""));
        // Question 22 goes to index 21.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(22,
                        "OUTDOOR BRANDING",
                        "Indication Board in street",
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));
        // Question 23's set adds a fourth entry, Not Updated, to the three used by its neighbours.
        // It is still R with Remarks throughout.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Yes",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("No",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("Damaged",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("Not Updated",
                "R", "", "Remarks",
                "", ""));
        // Question 23 goes to index 22.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(23,
                        "OUTDOOR BRANDING",
                        "Standard Kiosk Sign board displayed",
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));
        // This returns to the three-entry set without Not Updated.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Yes",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("No",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("Damaged",
                "R", "", "Remarks",
                "", ""));
        // Question 24, at index 23, ends the OUTDOOR BRANDING run.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(24,
                        "OUTDOOR BRANDING",
                        "ATM/AEPS Signage Displayed",
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));

        // INDOOR NOTICE ELEMENTS runs from question 25 to question 32. Questions 25 to 31 each get
        // these same five entries, all with R and Remarks, and N/A always comes last.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Yes",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("No",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("Damaged",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("Not Updated",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("N/A",
                "R", "", "Remarks",
                "", ""));
        // Question 25 goes to index 24.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(25,
                        "INDOOR NOTICE ELEMENTS",
                        "Standard Dos and Don'ts Poster",
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));

        // This repeats the five-entry set in a separate list.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Yes",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("No",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("Damaged",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("Not Updated",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("N/A",
                "R", "", "Remarks",
                "", ""));
        // Question 26 goes to index 25.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(26,
                        "INDOOR NOTICE ELEMENTS",
                        "Services / products Poster",
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));

        // This is the same five entries again.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Yes",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("No",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("Damaged",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("Not Updated",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("N/A",
                "R", "", "Remarks",
                "", ""));
        // Question 27, at index 26, has a text that begins with a space. The same is true of
        // questions 43, 44 and 67, so exact matching on the text must keep that leading space.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(27,
                        "INDOOR NOTICE ELEMENTS",
                        " Service Charge Poster",
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));

        // This is the five-entry set once more.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Yes",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("No",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("Damaged",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("Not Updated",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("N/A",
                "R", "", "Remarks",
                "", ""));
        // Question 28, at index 27, has a text that ends with a space. Questions 58 and 76 do the
        // same.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(28,
                        "INDOOR NOTICE ELEMENTS",
                        "Micro ATM Poster ",
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));

        // This is the same five entries in a new list.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Yes",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("No",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("Damaged",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("Not Updated",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("N/A",
                "R", "", "Remarks",
                "", ""));
        // Question 29 goes to index 28.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(29,
                        "INDOOR NOTICE ELEMENTS",
                        "HELPLINE Poster",
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));

        // This is the five-entry set again.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Yes",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("No",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("Damaged",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("Not Updated",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("N/A",
                "R", "", "Remarks",
                "", ""));
        // Question 30 goes to index 29.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(30,
                        "INDOOR NOTICE ELEMENTS",
                        "CSP ID Card",
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));
        // This is the last use of the five-entry set.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Yes",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("No",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("Damaged",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("Not Updated",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("N/A",
                "R", "", "Remarks",
                "", ""));
        // Question 31 goes to index 30.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(31,
                        "INDOOR NOTICE ELEMENTS",
                        "Framed CSP Certificate",
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));

        // Not Updated is left out here, so this set has four entries with N/A in fourth place
        // rather than fifth.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Yes",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("No",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("Damaged",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("N/A",
                "R", "", "Remarks",
                "", ""));
        // Question 32, at index 31, ends INDOOR NOTICE ELEMENTS.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(32,
                        "INDOOR NOTICE ELEMENTS",
                        "Framed CSP IIBF Certificate",
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));

        // Questions 33 to 35 each get these four entries, ending with Not Updated and with no N/A,
        // all pairing R with Remarks.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Yes",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("No",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("Damaged",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("Not Updated",
                "R", "", "Remarks",
                "", ""));
        // The second text here contains two spaces between INDOOR and SOCIAL, so grouping or
        // matching on it has to use the string exactly as written. Question 33 goes to index 32.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(33,
                        "INDOOR  SOCIAL SERVICE POSTERS",
                        "APY Poster",
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));
        // This is the same four entries as question 33.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Yes",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("No",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("Damaged",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("Not Updated",
                "R", "", "Remarks",
                "", ""));
        // Question 34 goes to index 33.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(34,
                        "INDOOR  SOCIAL SERVICE POSTERS",
                        "PMJJBY Poster",
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));

        // This is the last copy of the four-entry poster set.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Yes",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("No",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("Damaged",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("Not Updated",
                "R", "", "Remarks",
                "", ""));
        // Question 35, at index 34, ends this group.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(35,
                        "INDOOR  SOCIAL SERVICE POSTERS",
                        "PMSBY",
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));

        // KIOSK DEVICES & STATIONARY covers questions 36 to 45. This is the only set in the method
        // labelled Working, Partially and Not Working.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Working",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("Partially",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("Not Working",
                "R", "", "Remarks",
                "", ""));
        // Question 36 goes to index 35.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(36,
                        "KIOSK DEVICES & STATIONARY",
                        "PC Kiosk- working condition",
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));
        // There are four entries ending in N/A, all pairing R with Remarks.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Yes",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("No",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("Not Always",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("N/A",
                "R", "", "Remarks",
                "", ""));
        // Question 37 goes to index 36.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(37,
                        "KIOSK DEVICES & STATIONARY",
                        "mATM/ Pinpad-working condition",
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));


        // There are five entries, and the fourth label is the lower-case faulty. Question 40 uses
        // Faulty, and a case-sensitive comparison of labels treats the two as different strings.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Yes",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("No",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("Not Always",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("faulty",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("N/A",
                "R", "", "Remarks",
                "", ""));
        // Question 38 goes to index 37.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(38,
                        "KIOSK DEVICES & STATIONARY",
                        "Receipt Printer",
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));

        // Not Adequate appears only in this set, in third place ahead of N/A.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Yes",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("No",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("Not Adequate",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("N/A",
                "R", "", "Remarks",
                "", ""));
        // Question 39 goes to index 38.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(39,
                        "KIOSK DEVICES & STATIONARY",
                        "Printing Stationary",
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));

        // There are three entries with no N/A, ending with Faulty.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Yes",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("No",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("Faulty",
                "R", "", "Remarks",
                "", ""));
        // Question 40 goes to index 39.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(40,
                        "KIOSK DEVICES & STATIONARY",
                        "CSP Stamp  & OSV Stamp",
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));

        // The third entry is Not Updated rather than Not Always, followed by N/A.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Yes",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("No",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("Not Updated",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("N/A",
                "R", "", "Remarks",
                "", ""));
        // Question 41 goes to index 40.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(41,
                        "KIOSK DEVICES & STATIONARY",
                        "A/c Opening Form",
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));

        // This is the same four labels as question 37, each again with R and Remarks.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Yes",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("No",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("Not Always",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("N/A",
                "R", "", "Remarks",
                "", ""));
        // Question 42 goes to index 41.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(42,
                        "KIOSK DEVICES & STATIONARY",
                        "Txn announcement on Speakers in Hindi",
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));
        // The three entries name kinds of connection rather than yes or no, and each still pairs R
        // with Remarks.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Line Broadband",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("Mobile Dongle",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("Mobile",
                "R", "", "Remarks",
                "", ""));
        // Question 43 goes to index 42, and its text begins with a space.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(43,
                        "KIOSK DEVICES & STATIONARY",
                        " Internet",
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));
        // Questions 44 and 45 are T questions, each with its own empty list.
        optionData = new ArrayList<>();
        // Question 44 goes to index 43.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(44,
                        "KIOSK DEVICES & STATIONARY",
                        " Windows & Internet Explorer version",
                        "T",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));
        // This is a new empty list, so question 45 does not share question 44's object.
        optionData = new ArrayList<>();
        // Question 45, at index 44, ends the KIOSK DEVICES & STATIONARY run.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(45,
                        "KIOSK DEVICES & STATIONARY",
                        "Java Version",
                        "T",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));
        // The register questions 46 to 52 each get these four entries, Yes, No, Not Regular and
        // N/A, all with R and Remarks. Not Regular is used only in this group.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Yes",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("No",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("Not Regular",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("N/A",
                "R", "", "Remarks",
                "", ""));
        // Question 46 goes to index 45. Its second text spells MAINTAINENCE as written, and
        // grouping on it must match that spelling.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(46,
                        "ACTIVITY REGISTERS MAINTAINENCE",
                        "Customer contact Register",
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));
        // This repeats the four register entries in a new list.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Yes",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("No",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("Not Regular",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("N/A",
                "R", "", "Remarks",
                "", ""));
        // Question 47 goes to index 46.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(47,
                        "ACTIVITY REGISTERS MAINTAINENCE",
                        "Daily transaction Register" ,
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));
        // This is the same four entries.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Yes",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("No",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("Not Regular",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("N/A",
                "R", "", "Remarks",
                "", ""));
        // Question 48 goes to index 47.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(48,
                        "ACTIVITY REGISTERS MAINTAINENCE",
                        "Loan application received / disposal Register" ,
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));
        // This is the register set again.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Yes",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("No",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("Not Regular",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("N/A",
                "R", "", "Remarks",
                "", ""));
        // Question 49 goes to index 48.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(49,
                        "ACTIVITY REGISTERS MAINTAINENCE",
                        "Complaint Register" ,
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));
        // This is the register set again, in its own list.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Yes",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("No",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("Not Regular",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("N/A",
                "R", "", "Remarks",
                "", ""));
        // Question 50 goes to index 49.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(50,
                        "ACTIVITY REGISTERS MAINTAINENCE",
                        "Account opening Register" ,
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));
        // This is the same four entries.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Yes",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("No",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("Not Regular",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("N/A",
                "R", "", "Remarks",
                "", ""));
        // Question 51 goes to index 50.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(51,
                        "ACTIVITY REGISTERS MAINTAINENCE",
                        "ID card issue Register" ,
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));
        // This is the last copy of the register set.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Yes",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("No",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("Not Regular",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("N/A",
                "R", "", "Remarks",
                "", ""));
        // Question 52, at index 51, ends this group.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(52,
                        "ACTIVITY REGISTERS MAINTAINENCE",
                        "Visiting officials Register" ,
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));
        // OPERATIONAL HYGIENE covers questions 53 to 61. Every entry in that range pairs R with
        // Remarks, but the third label varies from one question to the next.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Yes",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("No",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("Mixed Response",
                "R", "", "Remarks",
                "", ""));
        // Question 53 goes to index 52.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(53,
                        "OPERATIONAL HYGIENE",
                        "Adequate Txn cash",
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));
        // The third label, Ack in Txn Register, is unique to this set.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Yes",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("No",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("Ack in Txn Register",
                "R", "", "Remarks",
                "", ""));
        // Question 54 goes to index 53.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(54,
                        "OPERATIONAL HYGIENE",
                        "Printed Txn  Acknowledgement- issued to Customer",
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));
        // The third label here is Not Always.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Yes",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("No",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("Not Always",
                "R", "", "Remarks",
                "", ""));
        // Question 55 goes to index 54.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(55,
                        "OPERATIONAL HYGIENE",
                        "Hand Written receipts against Cash Handling",
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));
        // This is one of the two-entry sets, naming who issued the item, with R and Remarks on
        // both entries.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Branch",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("CSP",
                "R", "", "Remarks",
                "", ""));
        // Question 56 goes to index 55.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(56,
                        "OPERATIONAL HYGIENE",
                        "Passbook Issued by",
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));
        // The entries are Yes, No and Not Always.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Yes",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("No",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("Not Always",
                "R", "", "Remarks",
                "", ""));
        // Question 57 goes to index 56.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(57,
                        "OPERATIONAL HYGIENE",
                        "Passbooks  updated by Hand" ,
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));
        // This is the same three entries as question 57.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Yes",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("No",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("Not Always",
                "R", "", "Remarks",
                "", ""));
        // Question 58, at index 57, has a text that ends with a space.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(58,
                        "OPERATIONAL HYGIENE",
                        "Customer's Transaction Acknowledgement in Register " ,
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));
        // Mixed Response appears here and in question 53, and nowhere else.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Yes",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("No",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("Mixed Response",
                "R", "", "Remarks",
                "", ""));
        // Question 59 goes to index 58.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(59,
                        "OPERATIONAL HYGIENE",
                        "A/c Statement printed & issued on demand",
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));
        // The entries are Yes, No and Not Always again.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Yes",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("No",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("Not Always",
                "R", "", "Remarks",
                "", ""));
        // Question 60 goes to index 59.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(60,
                        "OPERATIONAL HYGIENE",
                        "CSP Stamp on all a/c opening forms",
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));
        // There are three entries naming the certifying source or its absence, each with R and
        // Remarks.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Bank",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("IIBF Agency",
                "R", "", "Remarks",
                "", ""));
        optionData.add(new OptionData("Not Certified",
                "R", "", "Remarks",
                "", ""));
        // Question 61, at index 60, ends OPERATIONAL HYGIENE.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(61,
                        "OPERATIONAL HYGIENE",
                        "IIBF Certification" ,
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));
        // Questions 62 to 72 all use this four-step scale. Only Nil and Low pair R with
        // Challenges, while Moderate and Aggressive have nothing after the label, so only the two
        // lower steps carry follow-up text.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Nil",
                "R", "", "Challenges",
                "", ""));
        optionData.add(new OptionData("Low",
                "R", "", "Challenges",
                "", ""));
        optionData.add(new OptionData("Moderate",
                "", "", "",
                "", ""));
        optionData.add(new OptionData("Aggressive",
                "", "", "",
                "", ""));
        // Question 62, at index 61, opens the run whose second text is KIOSK's BC TRANSACTIONS,
        // which covers questions 62 to 68.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(62,
                        "KIOSK's BC TRANSACTIONS",
                        "Customer Account Opening",
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));
        // This repeats the scale in a new list.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Nil",
                "R", "", "Challenges",
                "", ""));
        optionData.add(new OptionData("Low",
                "R", "", "Challenges",
                "", ""));
        optionData.add(new OptionData("Moderate",
                "", "", "",
                "", ""));
        optionData.add(new OptionData("Aggressive",
                "", "", "",
                "", ""));
        // Question 63 goes to index 62.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(63,
                        "KIOSK's BC TRANSACTIONS",
                        "Aadhaar Seeding",
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));

        // This is the same scale again.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Nil",
                "R", "", "Challenges",
                "", ""));
        optionData.add(new OptionData("Low",
                "R", "", "Challenges",
                "", ""));
        optionData.add(new OptionData("Moderate",
                "", "", "",
                "", ""));
        optionData.add(new OptionData("Aggressive",
                "", "", "",
                "", ""));
        // Question 64 goes to index 63.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(64,
                        "KIOSK's BC TRANSACTIONS",
                        "RD / FD Account Opening",
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));

        // This is the four-step scale once more.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Nil",
                "R", "", "Challenges",
                "", ""));
        optionData.add(new OptionData("Low",
                "R", "", "Challenges",
                "", ""));
        optionData.add(new OptionData("Moderate",
                "", "", "",
                "", ""));
        optionData.add(new OptionData("Aggressive",
                "", "", "",
                "", ""));
        // Question 65 goes to index 64.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(65,
                        "KIOSK's BC TRANSACTIONS",
                        "AEPS  Transactions",
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));

        // This is the same scale again.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Nil",
                "R", "", "Challenges",
                "", ""));
        optionData.add(new OptionData("Low",
                "R", "", "Challenges",
                "", ""));
        optionData.add(new OptionData("Moderate",
                "", "", "",
                "", ""));
        optionData.add(new OptionData("Aggressive",
                "", "", "",
                "", ""));
        // Question 66 goes to index 65.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(66,
                        "KIOSK's BC TRANSACTIONS",
                        "ATM card Txns",
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));
        // This is the scale again, in its own list.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Nil",
                "R", "", "Challenges",
                "", ""));
        optionData.add(new OptionData("Low",
                "R", "", "Challenges",
                "", ""));
        optionData.add(new OptionData("Moderate",
                "", "", "",
                "", ""));
        optionData.add(new OptionData("Aggressive",
                "", "", "",
                "", ""));
        // Question 67, at index 66, has a text that begins with a space.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(67,
                        "KIOSK's BC TRANSACTIONS",
                        " Off US Transactions",
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));

        // This is the same four steps.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Nil",
                "R", "", "Challenges",
                "", ""));
        optionData.add(new OptionData("Low",
                "R", "", "Challenges",
                "", ""));
        optionData.add(new OptionData("Moderate",
                "", "", "",
                "", ""));
        optionData.add(new OptionData("Aggressive",
                "", "", "",
                "", ""));
        // Question 68, at index 67, is the last with BC in its second text.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(68,
                        "KIOSK's BC TRANSACTIONS",
                        "Fund / Money Transfer",
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));

        // This is the scale again.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Nil",
                "R", "", "Challenges",
                "", ""));
        optionData.add(new OptionData("Low",
                "R", "", "Challenges",
                "", ""));
        optionData.add(new OptionData("Moderate",
                "", "", "",
                "", ""));
        optionData.add(new OptionData("Aggressive",
                "", "", "",
                "", ""));
        // From question 69 to question 72 the second text reads BF rather than BC, so grouping on
        // that argument splits questions 62 to 68 from questions 69 to 72, even though all eleven
        // share one scale.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(69,
                        "KIOSK's BF TRANSACTIONS",
                        "Loan Sourcing",
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));
        // This is the same scale.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Nil",
                "R", "", "Challenges",
                "", ""));
        optionData.add(new OptionData("Low",
                "R", "", "Challenges",
                "", ""));
        optionData.add(new OptionData("Moderate",
                "", "", "",
                "", ""));
        optionData.add(new OptionData("Aggressive",
                "", "", "",
                "", ""));
        // Question 70 goes to index 69.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(70,
                        "KIOSK's BF TRANSACTIONS",
                        "NPA Collection",
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));

        // This is the scale again.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Nil",
                "R", "", "Challenges",
                "", ""));
        optionData.add(new OptionData("Low",
                "R", "", "Challenges",
                "", ""));
        optionData.add(new OptionData("Moderate",
                "", "", "",
                "", ""));
        optionData.add(new OptionData("Aggressive",
                "", "", "",
                "", ""));
        // Question 71 goes to index 70.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(71,
                        "KIOSK's BF TRANSACTIONS",
                        "Large RD / FD Sourcing",
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));
        // This is the last copy of the four-step scale.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Nil",
                "R", "", "Challenges",
                "", ""));
        optionData.add(new OptionData("Low",
                "R", "", "Challenges",
                "", ""));
        optionData.add(new OptionData("Moderate",
                "", "", "",
                "", ""));
        optionData.add(new OptionData("Aggressive",
                "", "", "",
                "", ""));
        // Question 72 goes to index 71.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(72,
                        "KIOSK's BF TRANSACTIONS",
                        "Non-Kiosk-, Branch Customer Services ( Aadhaar, Insurance, APY, etc)",
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));
        // BANK SUPPORT & MONITORING covers questions 73 to 76. This first one is a T question with
        // its own empty list.
        optionData = new ArrayList<>();
        // Question 73 goes to index 72.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(73,
                        "BANK SUPPORT & MONITORING",
                        "Average No. of days of Activating Customer Account",
                        "T",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));
        // The pattern is reversed from the four-step scale: the top step, Good, has nothing after
        // its label, while Average and Poor pair R with Challenges.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Good",
                "", "", "",
                "", ""));
        optionData.add(new OptionData("Average",
                "R", "", "Challenges",
                "", ""));
        optionData.add(new OptionData("Poor",
                "R", "", "Challenges",
                "", ""));
        // Question 74 goes to index 73.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(74,
                        "BANK SUPPORT & MONITORING",
                        "Level of Support by Link Branch /RBO",
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));
        // Yes has no follow-up text, and No pairs R with Challenges.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Yes",
                "", "", "",
                "", ""));
        optionData.add(new OptionData("No",
                "R", "", "Challenges",
                "", ""));
        // Question 75 goes to index 74.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(75,
                        "BANK SUPPORT & MONITORING",
                        "Interval of Visits by Bank Official &  recorded in visit book",
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));
        // There are six interval entries, and none has anything after its label. This makes it the
        // longest set in the method with no R entry, ahead of the eight-entry sets that come
        // later.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Weekly",
                "", "", "",
                "", ""));
        optionData.add(new OptionData("Monthly",
                "", "", "",
                "", ""));
        optionData.add(new OptionData("Quarterly",
                "", "", "",
                "", ""));
        optionData.add(new OptionData("Halfyearly",
                "", "", "",
                "", ""));
        optionData.add(new OptionData("Yearly",
                "", "", "",
                "", ""));
        optionData.add(new OptionData("Irregular",
                "", "", "",
                "", ""));
        // Question 76, at index 75, has a text that ends with a space.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(76,
                        "BANK SUPPORT & MONITORING",
                        "Interval of Visits : ",
                        "S",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));
        // Questions 77 to 81 each pass the same string as both their second and third argument,
        // each uses T, and each gets a new empty list. They are the only questions where those two
        // texts match.
        optionData = new ArrayList<>();
        // Question 77 goes to index 76.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(77,
                        "CSP's CHALLENGES wrt BANK",
                        "CSP's CHALLENGES wrt BANK",
                        "T",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));
        // This is a new empty list for question 78.
        optionData = new ArrayList<>();
        // Question 78 goes to index 77.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(78,
                        "OPERATIONAL ISSUES / COMPLAINTS By CSP",
                        "OPERATIONAL ISSUES / COMPLAINTS By CSP",
                        "T",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));
        // This is a new empty list for question 79.
        optionData = new ArrayList<>();
        // Question 79 goes to index 78.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(79,
                        "RESOLUTIONS/ TRAININGS  provided by OFFICIAL",
                        "RESOLUTIONS/ TRAININGS  provided by OFFICIAL",
                        "T",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));
        // This is a new empty list for question 80.
        optionData = new ArrayList<>();
        // Question 80 goes to index 79.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(80,
                        "END CUSTOMER's FEEDBACK wrt CSP",
                        "END CUSTOMER's FEEDBACK wrt CSP",
                        "T",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));
        // This is a new empty list for question 81.
        optionData = new ArrayList<>();
        // Question 81 goes to index 80.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(81,
                        "AUDITOR's FEEDBACK / OBSERVATIONS / SUGGESTIONS",
                        "AUDITOR's FEEDBACK / OBSERVATIONS / SUGGESTIONS",
                        "T",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));
        // Questions 82 to 84 are the only ones that use the code M. Their sets have eight, four
        // and eight entries, every entry has nothing after its label, and each set ends with None.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Document Centre",
                "", "", "",
                "", ""));
        optionData.add(new OptionData("Program Letter",
                "", "", "",
                "", ""));
        optionData.add(new OptionData("Training Material",
                "", "", "",
                "", ""));
        optionData.add(new OptionData("Commision Details",
                "", "", "",
                "", ""));
        optionData.add(new OptionData("Services",
                "", "", "",
                "", ""));
        optionData.add(new OptionData("Txn Failure",
                "", "", "",
                "", ""));
        optionData.add(new OptionData("handling",
                "", "", "",
                "", ""));
        optionData.add(new OptionData("None",
                "", "", "",
                "", ""));
        // Question 82 goes to index 81.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(82,
                        "XPRESSO",
                        "CSP's awareness of Xpresso's Tools / Processes",
                        "M",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));
        // This is the four-entry set, ending with None like the other two in this group.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Helpdesk",
                "", "", "",
                "", ""));
        optionData.add(new OptionData("Services Sale",
                "", "", "",
                "", ""));
        optionData.add(new OptionData("eLimit",
                "", "", "",
                "", ""));
        optionData.add(new OptionData("None",
                "", "", "",
                "", ""));
        // Question 83 goes to index 82.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(83,
                        "XPRESSO",
                        "CSP's awareness using Xpresso Mobile App",
                        "M",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));
        // There are eight entries, and the second label ends with a space that exact matching on
        // labels has to keep.
        optionData = new ArrayList<>();
        optionData.add(new OptionData("Recharges",
                "", "", "",
                "", ""));
        optionData.add(new OptionData("Electricity & Gas Bill Pay ",
                "", "", "",
                "", ""));
        optionData.add(new OptionData("Insurance Premium Collection",
                "", "", "",
                "", ""));
        optionData.add(new OptionData("Health Insurance",
                "", "", "",
                "", ""));
        optionData.add(new OptionData("Money Transfer",
                "", "", "",
                "", ""));
        optionData.add(new OptionData("Ticketing",
                "", "", "",
                "", ""));
        optionData.add(new OptionData("PAN Card",
                "", "", "",
                "", ""));
        optionData.add(new OptionData("None",
                "", "", "",
                "", ""));
        // Question 84 is the last add call. It lands at index 83, so the list holds exactly 84
        // questions when the constructor returns.
        AppGlobal.auditQuestionArrayList.add(
                new AuditQuestion(84,
                        "XPRESSO",
                        "CSP's awareness aware of Xpresso's Services",
                        "M",
                        "",
                        "",
                        "",
                        false,
                        false, optionData));

    }



}
