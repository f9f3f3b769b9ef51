/*
 * Builds a fixed audit questionnaire in the shared static list AppGlobal.auditQuestionArrayList;
 * constructing PumpQuestionDataB is what loads it. The constructor empties the list and then
 * appends 101 AuditQuestion objects in a set order. Each one gets a numeric id, a section title,
 * the question text, a short answer-type code and its own list of OptionData answers. The class
 * keeps no state of its own, so every reader of the questions goes through AppGlobal. Constructing
 * it again clears the list first and rebuilds the same 101 entries, so repeated construction never
 * lets the list grow.
 */
package com.ns.aeps.subcsfpackage.subcsfmodel;

import com.ns.aeps.applibrary.AppGlobal;

import java.util.ArrayList;

/**
 * Has no fields and no methods besides the constructor, so an instance carries nothing; callers
 * construct it only for the side effect on AppGlobal.auditQuestionArrayList.
 */
public class PumpQuestionDataB {


    /**
     * Rebuilds the global question list in place rather than returning it. The list object held by
     * AppGlobal stays the same, so any code already holding a reference to it sees the new
     * contents. Every AuditQuestion is built with the same three empty strings and two false
     * values after the type code, so only the id, section, text, code and options differ between
     * questions.
     */
    public PumpQuestionDataB() {

        if(AppGlobal.auditQuestionArrayList.size() != 0){

            for(int i= AppGlobal.auditQuestionArrayList.size(); i < 0; i--){

                AppGlobal.auditQuestionArrayList.remove(i);
            }
        }

            // Empties the shared list before anything is added, so a second construction replaces
            // the questionnaire instead of appending a second copy. Without this, the 101
            // questions would be added again, giving 202 entries.
            AppGlobal.auditQuestionArrayList.clear();
            // Each question sits in its own always-true block so that a fresh local named options
            // can be declared every time without name clashes. Each block therefore hands its
            // question a newly created list, except where a block adds several questions that
            // share one.
            if (true) {
                // Every OptionData here is built with the label first, then a short code, then an
                // empty string, then a prompt, then two more empty strings. Throughout the file
                // the prompt is non-empty exactly when the code is "R" or "U"; options with an
                // empty code or "Q" always get an empty prompt.
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
                options.add(new OptionData("No", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Not Always", "R", "", "Remarks", "", ""));
                // Inserting at index 0 only works as the first entry because clear() has just
                // emptied the list; on an empty list, index 0 is also the end, so this behaves
                // like a plain add. Id 1 therefore sits at index 0, and every later add appends
                // after it.
                AppGlobal.auditQuestionArrayList.add(0, new AuditQuestion( 1, "WORKING SCHEDULE", "Working Days : seven days of week", "S", "", "", "",  false, false, options));
            }
            // Id 2 reuses the same three-answer pattern as id 1: each answer, including "Yes",
            // carries code "R" with the "Remarks" prompt. It lands at index 1.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
                options.add(new OptionData("No", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Not Always", "R", "", "Remarks", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 2, "WORKING SCHEDULE", "Working Hours : 8 AM to 8 PM", "S", "", "", "",  false, false, options));
            }
            // Id 3 mixes codes. "Yes" carries "U" with an upload prompt, while "No" and "NA" carry
            // "R" with "Remarks". It is the first question where one answer gets a different code
            // from its siblings.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Yes", "U", "", "Upload Letter Photo", "", ""));
                options.add(new OptionData("No", "R", "", "Remarks", "", ""));
                options.add(new OptionData("NA", "R", "", "Remarks", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 3, "WORKING SCHEDULE" , "For recent  Leaves, was Link Branch informed in writing", "S", "", "", "",  false, false, options));
            }
            // Id 4 has only two answers. "Yes" pairs with "R" and a "Remarks" prompt, while "No"
            // carries code "Q" with an empty prompt, the pattern that ids 87 and 92 reuse.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
                options.add(new OptionData("No", "Q", "", "", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 4, "OPERATOR" , "Is  Licenced Kiosk Operator running centre", "S", "", "", "",  false, false, options));
            }

            // Id 5 is the first question whose type code has a suffix after a slash ("S/NQ"). All
            // three of its answers have empty codes and prompts, so choosing one attaches no extra
            // input.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("SubKO- Employee", "", "", "", "", ""));
                options.add(new OptionData("SubKO - Sub Contracted", "", "", "", "", ""));
                options.add(new OptionData("Sub KO - Relative", "", "", "", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 5, "OPERATOR" , "If No- Who is operating", "S/NQ", "", "", "",  false, false, options));
            }
            // Five text questions are added from one block, so they occupy indices 5 to 9 in a
            // row. Id 85 is added here, right after id 9, so it lands at index 9, while id 10
            // follows at index 10. List position and id therefore part ways from this point on.
            if (true) {
                // the Sub KO text questions share one empty option list
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 6, "OPERATOR" , "Name of Sub KO", "T/PNQ", "", "", "",  false, false, options));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 7, "OPERATOR" , "Mobile number of Sub KO", "T/PQ", "", "", "",  false, false, options));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 8, "OPERATOR" , "Email id of Sub KO", "T/PQ", "", "", "",  false, false, options));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 9, "OPERATOR" , "Highest Education of Sub KO", "T/PQ", "", "", "",  false, false, options));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 85, "OPERATOR" , "Aadhaar No. of sub ko", "T/PQ", "", "", "",  false, false, options));
            }
            // Id 10 sits at index 10 only because id 85 was inserted just before it. "Correct"
            // carries no code, while "To Update" carries "R" with a prompt asking for the new
            // mobile number or email id instead of "Remarks".
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Correct", "", "", "", "", ""));
                options.add(new OptionData("To Update", "R", "", "New Mobile Number / Email Id", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 10, "OPERATOR" , "Check & Update KO -  Mobile/ Email id  KO", "S/PQ", "", "", "",  false, false, options));
            }
            // Ids 11 to 15 share one two-answer shape: "Yes" has an empty code and prompt, and
            // only "No" carries "R" with "Remarks". Each still builds its own list in its own
            // block.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Yes", "", "", "", "", ""));
                options.add(new OptionData("No", "R", "", "Remarks", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 11, "OPERATOR" , "Is CSP part of Company's Whatsapp group", "S", "", "", "",  false, false, options));
            }

            // Id 12 repeats the id 11 answer shape and lands at index 12.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Yes", "", "", "", "", ""));
                options.add(new OptionData("No", "R", "", "Remarks", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 12, "OPERATOR" , "Does CSP Receives Company's Mails", "S", "", "", "",  false, false, options));
            }
            // Id 13 follows the same Yes-empty, No-"R" shape as ids 11 and 12, at index 13.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Yes", "", "", "", "", ""));
                options.add(new OptionData("No", "R", "", "Remarks", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 13, "OPERATOR" , "Does CSP Receives Company's SMS", "S", "", "", "",  false, false, options));
            }
            // Id 14, at index 14, keeps the same two answers as the ids just before it.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Yes", "", "", "", "", ""));
                options.add(new OptionData("No", "R", "", "Remarks", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 14, "OPERATOR" , "Is CSP aware of Bank's Support Contacts/ Tools", "S", "", "", "",  false, false, options));
            }

            // Id 15 is the last of the run where only "No" asks for remarks.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Yes", "", "", "", "", ""));
                options.add(new OptionData("No", "R", "", "Remarks", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 15, "OPERATOR" , "Can CSP self install - Windows/ Kiosk Setting/  RD/ Pinpad", "S", "", "", "",  false, false, options));
            }
            // Id 16 reverses the preceding pattern. Here "Yes" carries "R" with "Remarks" and "No"
            // has an empty code, so the remark is tied to the positive answer.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
                options.add(new OptionData("No", "", "", "", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 16, "OPERATOR" , "Does CSP run any other RD/ FID based service on Kiosk", "S", "", "", "",  false, false, options));
            }

            // Ids 17 and 18 pair "Available" with code "R" and a "MM-YYYY" prompt rather than
            // "Remarks", while "Not Available" carries nothing.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Available", "R", "", "MM-YYYY", "", ""));
                options.add(new OptionData("Not Available", "", "", "", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 17, "OPERATOR" , "Police Verification  Date", "S", "", "", "",  false, false, options));
            }

            // Id 18 copies the id 17 options exactly but gets its own new list. It sits at index
            // 18.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Available", "R", "", "MM-YYYY", "", ""));
                options.add(new OptionData("Not Available", "", "", "", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 18, "OPERATOR" , "CSP Agreement", "S", "", "", "",  false, false, options));
            }

            // Id 19 is a plain "T" question with no suffix. Like every question in this file whose
            // type code starts with "T", it gets an empty option list.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 19, "OPERATOR" , "Highest Education", "T", "", "", "",  false, false, options));
            }
            // Ids 20 and 86 are added back to back, so id 86 lands at index 21, directly after id
            // 20 at index 20. The "Location" section that follows therefore begins at index 22.
            if (true) {
                // passing year and college share one empty option list
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                // Id 20 stays at index 20 because the one out-of-order id before it (85 at index
                // 9) is offset by id 10 at index 10.
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 20, "OPERATOR" , "Passing Year", "T", "", "", "",  false, false, options));
                // The question text "college " ends with a space. It is passed through unchanged,
                // so any code that compares question text must match it exactly.
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 86, "OPERATOR" , "college ", "T", "", "", "",  false, false, options));
            }


            // Id 87 opens the "Location" section at index 22. It reuses the id 4 pattern: "Yes"
            // with no code, and "No" with code "Q" and an empty prompt.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Yes", "", "", "", "", ""));
                options.add(new OptionData("No", "Q", "", "", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 87, "Location" , "Is CSP operating in Mandated Location ?", "S", "", "", "",  false, false, options));
            }

            // Id 88, at index 23, is a text question with suffix "/NQ" and an empty option list.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 88, "Location" , "Present Address of CSP Location", "T/NQ", "", "", "",  false, false, options));
            }

            // Id 89, at index 24, is a text question with suffix "/PNQ", the same code ids 6
            // already uses, and has no options.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 89, "Location" , "How far is CSP from Mandated Location (in km)", "T/PNQ", "", "", "",  false, false, options));
            }
            // Id 90, at index 25, has three answers. "Yes" carries nothing, while "No" and
            // "Partially" each carry "R" with "Remarks".
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Yes", "", "", "", "", ""));
                options.add(new OptionData("No", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Partially", "R", "", "Remarks", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 90, "Location" , "Are mandated  FIP villages / ward getting serviced ?", "S/PQ", "", "", "",  false, false, options));
            }
            // Id 91, at index 26, pairs "Yes" with code "U" and an "Upload letter" prompt, and
            // "No" with "R". Id 94 later repeats these options exactly.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Yes", "U", "", "Upload letter", "", ""));
                options.add(new OptionData("No", "R", "", "Remarks", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 91, "Location" , "Is Link Branch communicated in writing ?", "S/PQ", "", "", "",  false, false, options));
            }

            // Id 92 opens the "Competition" section at index 27. It again uses the Yes-empty,
            // No-"Q" pair.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Yes", "", "", "", "", ""));
                options.add(new OptionData("No", "Q", "", "", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 92, "Competition" , "Competition CSPs in Neighbourhood (Outside 2 Km)", "S", "", "", "",  false, false, options));
            }
            // Id 93, at index 28, is a "T/NQ" text question with an empty option list.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 93, "Competition" , "give details Bank/ Name/ distance/ Is it approved Location", "T/NQ", "", "", "",  false, false, options));
            }
            // Id 94, at index 29, repeats the id 91 upload-or-remarks options in a new list under
            // the "Competition" section.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Yes", "U", "", "Upload letter", "", ""));
                options.add(new OptionData("No", "R", "", "Remarks", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 94, "Competition" , "is Link Branch formally communicated in writing ?", "S/PQ", "", "", "",  false, false, options));
            }
            // Ids 95 to 98 fill indices 30 to 33 under "ACQUIRED CUSTOMERS". Each is a bare "T"
            // question with its own empty list. The text of id 95 starts with a space, which is
            // kept as is.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 95, "ACQUIRED CUSTOMERS" , " No. of customers enrolled", "T", "", "", "",  false, false, options));
            }
            // Id 96 at index 31 is a text question with no options.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 96, "ACQUIRED CUSTOMERS" , "Reason - Enrolled account not activated - more than 30 days", "T", "", "", "",  false, false, options));
            }
            // Id 97 at index 32 is a text question with no options.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 97, "ACQUIRED CUSTOMERS" , "Approx pending Issuance of  ATM cards", "T", "", "", "",  false, false, options));
            }
            // Id 98 at index 33 is the last entry numbered above 84 before the numbering drops
            // back.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 98, "ACQUIRED CUSTOMERS" , "Approx pending Activation of ATM cards", "T", "", "", "",  false, false, options));
            }

            // Numbering drops back here: id 21 lands at index 34. From id 21 to id 72, each id n
            // sits at index n + 13, so for example id 40 is at index 53. Its three answers all
            // carry "R" with "Remarks".
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
                options.add(new OptionData("No", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 21, "OUTDOOR BRANDING" , "Indication Board at  village entrance", "S", "", "", "",  false, false, options));
            }
            // Id 22, at index 35, copies the Yes/No/Damaged options of id 21, each with "R" and
            // "Remarks".
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
                options.add(new OptionData("No", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 22, "OUTDOOR BRANDING" , "Indication Board in street", "S", "", "", "",  false, false, options));

            }
            // Id 23, at index 36, adds a fourth answer, "Not Updated", to the Yes/No/Damaged set.
            // Every answer still carries "R".
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
                options.add(new OptionData("No", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 23, "OUTDOOR BRANDING" , "Standard Kiosk Sign board displayed", "S", "", "", "", false, false, options));

            }
            // Id 24, at index 37, goes back to three answers, all with "R" and "Remarks".
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
                options.add(new OptionData("No", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 24, "OUTDOOR BRANDING" , "ATM/AEPS Signage Displayed", "S", "", "", "",  false, false, options));
            }

            // Id 25 opens "INDOOR NOTICE ELEMENTS" at index 38 with five answers, each carrying
            // "R" and "Remarks". Ids 26 to 31 repeat these five answers, each in its own list.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
                options.add(new OptionData("No", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
                options.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 25, "INDOOR NOTICE ELEMENTS" , "Standard Dos and Don'ts Poster", "S", "", "", "",  false, false, options));
            }
            // Id 26, at index 39, uses the same five-answer set as id 25.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
                options.add(new OptionData("No", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
                options.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 26, "INDOOR NOTICE ELEMENTS" , "Services / products Poster", "S", "", "", "",  false, false, options));
            }

            // Id 27, at index 40, keeps the five answers. Its question text starts with a space,
            // which is stored unchanged.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
                options.add(new OptionData("No", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
                options.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 27, "INDOOR NOTICE ELEMENTS" , " Service Charge Poster", "S", "", "", "",  false, false, options));
            }
            // Id 28, at index 41, keeps the five answers. Its text ends with a space.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
                options.add(new OptionData("No", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
                options.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 28, "INDOOR NOTICE ELEMENTS" , "Micro ATM Poster ", "S", "", "", "",  false, false, options));

            }

            // Id 29, at index 42, uses the same five answers.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
                options.add(new OptionData("No", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
                options.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 29, "INDOOR NOTICE ELEMENTS" , "HELPLINE Poster", "S", "", "", "",  false, false, options));
            }
            // Id 30, at index 43, uses the same five-answer set. It differs from the other blocks
            // only in spacing.
            if(true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
                options.add(new OptionData("No", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
                options.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 30, "INDOOR NOTICE ELEMENTS" , "CSP ID Card", "S", "", "", "",  false, false, options));


            }
            // Id 31, at index 44, is the last question here with all five answers.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
                options.add(new OptionData("No", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
                options.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 31, "INDOOR NOTICE ELEMENTS" , "Framed CSP Certificate", "S", "", "", "",  false, false, options));

            }
            // Id 32, at index 45, drops "Not Updated" and keeps four answers: Yes, No, Damaged and
            // N/A, each with "R".
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
                options.add(new OptionData("No", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
                options.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 32, "INDOOR NOTICE ELEMENTS" , "Framed CSP IIBF Certificate", "S", "", "", "",  false, false, options));

            }

            // Ids 33 to 35 fill indices 46 to 48 under a section title written with two spaces
            // after "INDOOR". The title is passed exactly as written, so grouping by exact string
            // keeps them apart from titles with a single space.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
                options.add(new OptionData("No", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 33, "INDOOR  SOCIAL SERVICE POSTERS" , "APY Poster", "S", "", "", "",  false, false, options));

            }
            // Id 34, at index 47, has the same four answers as id 33, each with "R" and "Remarks".
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
                options.add(new OptionData("No", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 34, "INDOOR  SOCIAL SERVICE POSTERS" , "PMJJBY Poster", "S", "", "", "",  false, false, options));

            }
            // Id 35, at index 48, has the same four answers as ids 33 and 34. Its question text is
            // only the scheme name.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
                options.add(new OptionData("No", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 35, "INDOOR  SOCIAL SERVICE POSTERS" , "PMSBY" , "S", "", "", "",  false, false, options));

            }

            // Id 36 opens "KIOSK DEVICES & STATIONARY" at index 49. It uses condition labels,
            // Working, Partially and Not Working, instead of yes or no, and each carries "R".
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Working", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Partially", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Not Working", "R", "", "Remarks", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 36, "KIOSK DEVICES & STATIONARY" , "PC Kiosk- working condition", "S", "", "", "",  false, false, options));
            }
            // Id 37, at index 50, has four answers including "Not Always" and "N/A", all with "R".
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
                options.add(new OptionData("No", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Not Always", "R", "", "Remarks", "", ""));
                options.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 37, "KIOSK DEVICES & STATIONARY" , "mATM/ Pinpad-working condition", "S", "", "", "",  false, false, options));

            }

            // Id 38, at index 51, has five answers. The label "faulty" is lowercase here, while id
            // 40 uses "Faulty"; labels are stored exactly as written.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
                options.add(new OptionData("No", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Not Always", "R", "", "Remarks", "", ""));
                options.add(new OptionData("faulty", "R", "", "Remarks", "", ""));
                options.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 38, "KIOSK DEVICES & STATIONARY" , "Receipt Printer", "S", "", "", "",  false, false, options));
            }
            // Id 39, at index 52, swaps in "Not Adequate" as its third answer. All four answers
            // carry "R".
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
                options.add(new OptionData("No", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Not Adequate", "R", "", "Remarks", "", ""));
                options.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 39, "KIOSK DEVICES & STATIONARY" , "Printing Stationary", "S", "", "", "",  false, false, options));

            }

            // Id 40, at index 53, matches the id n + 13 rule (40 + 13 = 53). It offers Yes, No and
            // Faulty, each with "R".
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
                options.add(new OptionData("No", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Faulty", "R", "", "Remarks", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 40, "KIOSK DEVICES & STATIONARY" , "CSP Stamp  & OSV Stamp", "S", "", "", "",  false, false, options));
            }
            // Id 41, at index 54, has Yes, No, Not Updated and N/A, all with "R".
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
                options.add(new OptionData("No", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
                options.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 41, "KIOSK DEVICES & STATIONARY" , "A/c Opening Form", "S", "", "", "",  false, false, options));

            }
            // Id 42, at index 55, has Yes, No, Not Always and N/A, all with "R".
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
                options.add(new OptionData("No", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Not Always", "R", "", "Remarks", "", ""));
                options.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 42, "KIOSK DEVICES & STATIONARY" , "Txn announcement on Speakers in Hindi", "S", "", "", "",  false, false, options));
            }
            // Id 43, at index 56, lists connection types rather than yes or no, and each asks for
            // remarks. Its text starts with a space.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Line Broadband", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Mobile Dongle", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Mobile", "R", "", "Remarks", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 43, "KIOSK DEVICES & STATIONARY" , " Internet", "S", "", "", "",  false, false, options));

            }
            // Ids 44 and 45, at indices 57 and 58, are text questions with their own empty lists.
            // The id 44 text starts with a space.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 44, "KIOSK DEVICES & STATIONARY" , " Windows & Internet Explorer version", "T", "", "", "",  false, false, options));

            }
            // Id 45 at index 58 is a bare text question with no options.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 45, "KIOSK DEVICES & STATIONARY" , "Java Version", "T", "", "", "",  false, false, options));
            }
            // Id 46 opens the register section at index 59. Ids 46 to 52 all offer Yes, No, Not
            // Regular and N/A with "R", each in a separate list. The section title is stored with
            // its spelling unchanged, so any lookup by title must use it as written.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
                options.add(new OptionData("No", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Not Regular", "R", "", "Remarks", "", ""));
                options.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 46, "ACTIVITY REGISTERS MAINTAINENCE" , "Customer contact Register", "S", "", "", "",  false, false, options));

            }
            // Id 47, at index 60, uses the register answer set.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
                options.add(new OptionData("No", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Not Regular", "R", "", "Remarks", "", ""));
                options.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 47, "ACTIVITY REGISTERS MAINTAINENCE" , "Daily transaction Register", "S", "", "", "",  false, false, options));

            }
            // Id 48, at index 61, uses the register answer set.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
                options.add(new OptionData("No", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Not Regular", "R", "", "Remarks", "", ""));
                options.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 48, "ACTIVITY REGISTERS MAINTAINENCE" , "Loan application received / disposal Register", "S", "", "", "",  false, false, options));
            }

            // Id 49, at index 62, uses the register answer set.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
                options.add(new OptionData("No", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Not Regular", "R", "", "Remarks", "", ""));
                options.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 49, "ACTIVITY REGISTERS MAINTAINENCE" , "Complaint Register", "S", "", "", "",  false, false, options));
            }

            // Id 50, at index 63, uses the register answer set.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
                options.add(new OptionData("No", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Not Regular", "R", "", "Remarks", "", ""));
                options.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 50, "ACTIVITY REGISTERS MAINTAINENCE" , "Account opening Register", "S", "", "", "",  false, false, options));
            }
            // Id 51, at index 64, uses the register answer set.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
                options.add(new OptionData("No", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Not Regular", "R", "", "Remarks", "", ""));
                options.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 51, "ACTIVITY REGISTERS MAINTAINENCE" , "ID card issue Register", "S", "", "", "",  false, false, options));
            }
            // Id 52, at index 65, is the last register question.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
                options.add(new OptionData("No", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Not Regular", "R", "", "Remarks", "", ""));
                options.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 52, "ACTIVITY REGISTERS MAINTAINENCE" , "Visiting officials Register", "S", "", "", "",  false, false, options));
            }

            // Id 53 opens "OPERATIONAL HYGIENE" at index 66. Its third answer is "Mixed Response",
            // and all three answers carry "R".
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
                options.add(new OptionData("No", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Mixed Response", "R", "", "Remarks", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 53, "OPERATIONAL HYGIENE" , "Adequate Txn cash", "S", "", "", "",  false, false, options));
            }
            // Id 54, at index 67, offers "Ack in Txn Register" as its third answer. All three
            // carry "R".
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
                options.add(new OptionData("No", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Ack in Txn Register", "R", "", "Remarks", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 54, "OPERATIONAL HYGIENE" , "Printed Txn  Acknowledgement- issued to Customer", "S", "", "", "",  false, false, options));
            }

            // Id 55, at index 68, uses Yes, No and Not Always, each with "R".
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
                options.add(new OptionData("No", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Not Always", "R", "", "Remarks", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 55, "OPERATIONAL HYGIENE" , "Hand Written receipts against Cash Handling", "S", "", "", "",  false, false, options));
            }
            // Id 56, at index 69, has only two answers naming who issues the passbook, both with
            // "R" and "Remarks".
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Branch", "R", "", "Remarks", "", ""));
                options.add(new OptionData("CSP", "R", "", "Remarks", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 56, "OPERATIONAL HYGIENE" , "Passbook Issued by", "S", "", "", "",  false, false, options));
            }

            // Id 57, at index 70, uses Yes, No and Not Always with "R".
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
                options.add(new OptionData("No", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Not Always", "R", "", "Remarks", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 57, "OPERATIONAL HYGIENE" , "Passbooks  updated by Hand", "S", "", "", "",  false, false, options));
            }

            // Id 58, at index 71, uses the same three answers as id 57. Its text ends with a
            // space.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
                options.add(new OptionData("No", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Not Always", "R", "", "Remarks", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 58, "OPERATIONAL HYGIENE" , "Customer's Transaction Acknowledgement in Register ", "S", "", "", "",  false, false, options));
            }
            // Id 59, at index 72, reuses the id 53 answers, including "Mixed Response".
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
                options.add(new OptionData("No", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Mixed Response", "R", "", "Remarks", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 59, "OPERATIONAL HYGIENE" , "A/c Statement printed & issued on demand", "S", "", "", "",  false, false, options));
            }
            // Id 60, at index 73, uses Yes, No and Not Always with "R".
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
                options.add(new OptionData("No", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Not Always", "R", "", "Remarks", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 60, "OPERATIONAL HYGIENE" , "CSP Stamp on all a/c opening forms", "S", "", "", "",  false, false, options));
            }

            // Id 61, at index 74, names certifying bodies plus "Not Certified" as its answers,
            // each with "R".
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Bank", "R", "", "Remarks", "", ""));
                options.add(new OptionData("IIBF Agency", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Not Certified", "R", "", "Remarks", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 61, "OPERATIONAL HYGIENE" , "IIBF Certification", "S", "", "", "",  false, false, options));
            }
            // Id 62 opens a transaction-level section at index 75. Ids 62 to 72 and 99 to 101 all
            // use this four-level scale: only "Nil" and "Low" carry "R" with "Remarks", while
            // "Moderate" and "Aggressive" carry nothing.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Nil", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Low", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Moderate", "", "", "", "", ""));
                options.add(new OptionData("Aggressive", "", "", "", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 62, "KIOSK's BC TRANSACTIONS" , "Customer Account Opening", "S", "", "", "",  false, false, options));
            }
            // Id 63, at index 76, uses the Nil/Low/Moderate/Aggressive scale, with remarks only on
            // the two lower levels.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Nil", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Low", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Moderate", "", "", "", "", ""));
                options.add(new OptionData("Aggressive", "", "", "", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 63, "KIOSK's BC TRANSACTIONS" , "Aadhaar Seeding", "S", "", "", "",  false, false, options));
            }

            // Id 64, at index 77, uses the same four-level scale.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Nil", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Low", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Moderate", "", "", "", "", ""));
                options.add(new OptionData("Aggressive", "", "", "", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 64, "KIOSK's BC TRANSACTIONS" , "RD / FD Account Opening", "S", "", "", "",  false, false, options));
            }

            // Id 65, at index 78, uses the same scale. Its text holds two spaces, which are kept
            // as written.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Nil", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Low", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Moderate", "", "", "", "", ""));
                options.add(new OptionData("Aggressive", "", "", "", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 65, "KIOSK's BC TRANSACTIONS" , "AEPS  Transactions", "S", "", "", "",  false, false, options));
            }

            // Id 66, at index 79, uses the same four-level scale.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Nil", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Low", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Moderate", "", "", "", "", ""));
                options.add(new OptionData("Aggressive", "", "", "", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 66, "KIOSK's BC TRANSACTIONS" , "ATM card Txns", "S", "", "", "",  false, false, options));
            }

            // Id 67, at index 80, uses the same scale. Its text starts with a space.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Nil", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Low", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Moderate", "", "", "", "", ""));
                options.add(new OptionData("Aggressive", "", "", "", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 67, "KIOSK's BC TRANSACTIONS" , " Off US Transactions", "S", "", "", "",  false, false, options));
            }

            // Id 68, at index 81, is the last question under the "BC" section title.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Nil", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Low", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Moderate", "", "", "", "", ""));
                options.add(new OptionData("Aggressive", "", "", "", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 68, "KIOSK's BC TRANSACTIONS" , "Fund / Money Transfer", "S", "", "", "",  false, false, options));
            }
            // Id 69, at index 82, uses a section title ending in "BF TRANSACTIONS" rather than "BC
            // TRANSACTIONS". Because the strings differ, code that groups by exact title puts ids
            // 69 to 72 and 99 to 101 in a separate group from ids 62 to 68.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Nil", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Low", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Moderate", "", "", "", "", ""));
                options.add(new OptionData("Aggressive", "", "", "", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 69, "KIOSK's BF TRANSACTIONS" , "Loan Sourcing", "S", "", "", "",  false, false, options));
            }

            // Id 70, at index 83, uses the four-level scale.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Nil", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Low", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Moderate", "", "", "", "", ""));
                options.add(new OptionData("Aggressive", "", "", "", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 70, "KIOSK's BF TRANSACTIONS" , "NPA Collection", "S", "", "", "",  false, false, options));
            }
            // Id 71, at index 84, uses the four-level scale.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Nil", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Low", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Moderate", "", "", "", "", ""));
                options.add(new OptionData("Aggressive", "", "", "", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 71, "KIOSK's BF TRANSACTIONS" , "Large RD / FD Sourcing", "S", "", "", "",  false, false, options));
            }

            // Id 72, at index 85, is the last id that follows the n + 13 rule (72 + 13 = 85).
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Nil", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Low", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Moderate", "", "", "", "", ""));
                options.add(new OptionData("Aggressive", "", "", "", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 72, "KIOSK's BF TRANSACTIONS" , "Non-Kiosk-, Branch Customer Services (Aadhaar Seeding)", "S", "", "", "",  false, false, options));
            }
            // Ids 99, 100 and 101 are appended right after id 72, so they sit at indices 86, 87
            // and 88, ahead of id 73. Code that finds a question by id has to search the list
            // rather than compute a position.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Nil", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Low", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Moderate", "", "", "", "", ""));
                options.add(new OptionData("Aggressive", "", "", "", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 99, "KIOSK's BF TRANSACTIONS" , "Non-Kiosk-, Branch Customer Services (PMJJBY)", "S", "", "", "",  false, false, options));
            }
            // Id 100, at index 87, uses the same four-level scale and section title as id 99.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Nil", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Low", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Moderate", "", "", "", "", ""));
                options.add(new OptionData("Aggressive", "", "", "", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 100, "KIOSK's BF TRANSACTIONS" , "Non-Kiosk-, Branch Customer Services (PMSBY)", "S", "", "", "",  false, false, options));
            }

            // Id 101, at index 88, closes the "BF" group.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Nil", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Low", "R", "", "Remarks", "", ""));
                options.add(new OptionData("Moderate", "", "", "", "", ""));
                options.add(new OptionData("Aggressive", "", "", "", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 101, "KIOSK's BF TRANSACTIONS" , "Non-Kiosk-, Branch Customer Services (APY)", "S", "", "", "",  false, false, options));
            }

            // Id 73 lands at index 89, not 86, because ids 99 to 101 were inserted before it. From
            // here to id 84, each id n sits at index n + 16.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 73, "BANK SUPPORT & MONITORING" , "Average No. of days of Activating Customer Account", "T", "", "", "",  false, false, options));
            }
            // Id 74, at index 90, asks for "Challenges" instead of "Remarks" on its two weaker
            // answers, while "Good" carries nothing.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Good", "", "", "", "", ""));
                options.add(new OptionData("Average", "R", "", "Challenges", "", ""));
                options.add(new OptionData("Poor", "R", "", "Challenges", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 74, "BANK SUPPORT & MONITORING" , "Level of Support by Link Branch /RO", "S", "", "", "",  false, false, options));
            }

            // Id 75, at index 91, has "Yes" with no code and "No" with "R" and a "Challenges"
            // prompt.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Yes", "", "", "", "", ""));
                options.add(new OptionData("No", "R", "", "Challenges", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 75, "BANK SUPPORT & MONITORING" , "Interval of Visits by Bank Official &  recorded in visit book", "S", "", "", "",  false, false, options));
            }
            // Id 76, at index 92, offers six frequency labels with empty codes and prompts, the
            // largest single-choice set in the file. Its text ends with a colon and a space, kept
            // as written.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Weekly", "", "", "", "", ""));
                options.add(new OptionData("Monthly", "", "", "", "", ""));
                options.add(new OptionData("Quarterly", "", "", "", "", ""));
                options.add(new OptionData("Halfyearly", "", "", "", "", ""));
                options.add(new OptionData("Yearly", "", "", "", "", ""));
                options.add(new OptionData("Irregular", "", "", "", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 76, "BANK SUPPORT & MONITORING" , "Interval of Visits : ", "S", "", "", "",  false, false, options));
            }
            // Ids 77 to 81, at indices 93 to 97, are free-text questions whose question text
            // repeats their section title word for word. Each has its own empty option list.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 77, "CSP's CHALLENGES wrt BANK" , "CSP's CHALLENGES wrt BANK", "T", "", "", "",  false, false, options));
            }
            // Id 78 at index 94 is free text with no options.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 78, "OPERATIONAL ISSUES / COMPLAINTS By CSP" , "OPERATIONAL ISSUES / COMPLAINTS By CSP", "T", "", "", "",  false, false, options));
            }
            // Id 79 at index 95 is free text with no options.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 79, "RESOLUTIONS/ TRAININGS  provided by OFFICIAL" , "RESOLUTIONS/ TRAININGS  provided by OFFICIAL", "T", "", "", "",  false, false, options));
            }
            // Id 80 at index 96 is free text with no options.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 80, "END CUSTOMER's FEEDBACK wrt CSP" , "END CUSTOMER's FEEDBACK wrt CSP", "T", "", "", "",  false, false, options));
            }
            // Id 81 at index 97 is the last free-text question.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 81, "AUDITOR's FEEDBACK / OBSERVATIONS / SUGGESTIONS" , "AUDITOR's FEEDBACK / OBSERVATIONS / SUGGESTIONS", "T", "", "", "",  false, false, options));
            }

            // Id 82, at index 98, is the first question with type code "M". Its eight answers all
            // have empty codes and prompts, and the list ends with "None". The label "handling" is
            // stored lowercase.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Document Centre", "", "", "", "", ""));
                options.add(new OptionData("Program Letter", "", "", "", "", ""));
                options.add(new OptionData("Training Material",  "", "", "", "", ""));
                options.add(new OptionData("Commision Details", "", "", "", "", ""));
                options.add(new OptionData("Services", "", "", "", "", ""));
                options.add(new OptionData("Txn Failure", "", "", "", "", ""));
                options.add(new OptionData("handling",  "", "", "", "", ""));
                options.add(new OptionData("None", "", "", "", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 82, "XPRESSO" , "CSP's awareness of Xpresso's Tools / Processes", "M", "", "", "",  false, false, options));
            }
            // Id 83, at index 99, also uses "M", with four code-free answers ending in "None".
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Helpdesk", "", "", "", "", ""));
                options.add(new OptionData("Services Sale", "", "", "", "", ""));
                options.add(new OptionData("eLimit", "", "", "", "", ""));
                options.add(new OptionData("None", "", "", "", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 83, "XPRESSO" , "CSP's awareness using Xpresso Mobile App", "M", "", "", "",  false, false, options));
            }
            // Id 84 is appended last, at index 100, bringing the list to 101 entries. Its eight
            // answers mirror the shape of id 82. One label ends with a space, which is stored as
            // written.
            if (true) {
                ArrayList<OptionData> options = new ArrayList<OptionData>();
                options.add(new OptionData("Recharges", "", "", "", "", ""));
                options.add(new OptionData("Electricity & Gas Bill Pay ", "", "", "", "", ""));
                options.add(new OptionData("Insurance Premium Collection", "", "", "", "", ""));
                options.add(new OptionData("Health Insurance", "", "", "", "", ""));
                options.add(new OptionData("Money Transfer", "", "", "", "", ""));
                options.add(new OptionData("Ticketing",  "", "", "", "", ""));
                options.add(new OptionData("PAN Card",  "", "", "", "", ""));
                options.add(new OptionData("None", "", "", "", "", ""));
                AppGlobal.auditQuestionArrayList.add( new AuditQuestion( 84, "XPRESSO" , "CSP's awareness aware of Xpresso's Services", "M", "", "", "",  false, false, options));
            }
        }


}
