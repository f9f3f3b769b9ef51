/*
 * Builds the fixed audit questionnaire in the shared static list AppGlobal.auditQuestionArrayList,
 * which the constructor of PumpQuestionData fills as a side effect while the object itself keeps
 * no state. The constructor first empties that list, then adds 84 AuditQuestion objects numbered 1
 * through 84 in source order, so question n ends up at index n - 1. Each question gets a section
 * label, its text, a type code and a list of OptionData choices, and each choice gets a label, a
 * code and a prompt text. Callers must construct this class before reading the list, and every
 * later construction rebuilds the same 84 entries rather than adding more.
 */
package com.smart.pay.subcsfpackage.subcsfmodel;

import com.smart.pay.applibrary.AppGlobal;

import java.util.ArrayList;

/**
 * Has no fields and a single constructor, so its whole effect is the rewrite of
 * AppGlobal.auditQuestionArrayList. Because that list is static state in AppGlobal, every instance
 * of this class works on the same questionnaire, and creating a new instance replaces whatever
 * questions an earlier instance put there.
 */
public class PumpQuestionData {
    /**
     * Gets its result purely by adding fixed literals in source order; nothing is read from
     * parameters or other state, so the list has the same contents after every call. The argument
     * shape is the same for all 84 questions: number, section, text, type code, then three empty
     * strings, two false flags and the option list. OptionData is likewise always built as label,
     * code, an empty string, prompt and two more empty strings.
     */
    public PumpQuestionData() {
        if (AppGlobal.auditQuestionArrayList.size() != 0) {
            for (int i = AppGlobal.auditQuestionArrayList.size(); i < 0; i--) {
                AppGlobal.auditQuestionArrayList.remove(i);
            }
        }
        // Empties the shared list before any add, so a second construction still yields 84
        // questions instead of 168 and the numbering stays one above the index. Without this call,
        // earlier entries would remain in the list alongside the new ones, and any caller walking
        // the list would see the questionnaire twice.
        AppGlobal.auditQuestionArrayList.clear();
        // Option lists are created right before the question that uses them, and the number in
        // each variable name does not follow the question number: que7Options serves question 10,
        // que60Options serves question 62. When editing, match a list to its question by the
        // AuditQuestion line that receives it, not by the variable name.
        ArrayList<OptionData> que1Options = new ArrayList<>();
        // Across the whole file an option with code R always has a non-empty prompt, here Remarks
        // and elsewhere Challenges, MM-YYYY or New Mobile Number / Email Id. Options with an empty
        // code always have an empty prompt too, so code and prompt are set together; keep them
        // paired when adding choices.
        que1Options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        que1Options.add(new OptionData("No", "R", "", "Remarks", "", ""));
        que1Options.add(new OptionData("Not Always", "R", "", "Remarks", "", ""));
        // Uses add with index 0, but because the list was cleared just above, this puts question 1
        // at index 0 exactly as a plain add would, and every later add appends after it. If the
        // clear were moved below this line, question 1 would instead be inserted ahead of any
        // entries already in the list.
        AppGlobal.auditQuestionArrayList.add(0, new AuditQuestion(1, "WORKING SCHEDULE", "Working Days : seven days of week", "S", "", "", "", false, false, que1Options));
        ArrayList<OptionData> que2Options = new ArrayList<>();
        que2Options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        que2Options.add(new OptionData("No", "R", "", "Remarks", "", ""));
        que2Options.add(new OptionData("Not Always", "R", "", "Remarks", "", ""));
        // Questions 1 to 3 form the WORKING SCHEDULE section. Questions that share a section label
        // are always added back to back in this file, so walking the list in order visits each
        // section as one unbroken run; inserting a question with a different label in the middle
        // of a run would split that section in two.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(2, "WORKING SCHEDULE", "Working Hours : 8 AM to 8 PM", "S", "", "", "", false, false, que2Options));
        ArrayList<OptionData> que3Options = new ArrayList<>();
        // This Yes choice is the only option in the file with code U, and its prompt Upload Letter
        // Photo is the only prompt of that kind, so question 3 mixes one U choice and one R choice
        // in the same list.
        que3Options.add(new OptionData("Yes", "U", "", "Upload Letter Photo", "", ""));
        que3Options.add(new OptionData("No", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(3, "WORKING SCHEDULE", "For recent  Leaves, was Link Branch informed in writing", "S", "", "", "", false, false, que3Options));
        ArrayList<OptionData> que4Options = new ArrayList<>();
        que4Options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        // Question 4's No choice is the only option in the file with code Q, and its prompt is
        // empty. The type codes of questions 5 to 10 (S/NQ, T/PNQ, T/PQ, T/PQ, T/PQ, S/PQ) are the
        // only type codes in the file that contain Q, so a change to this option's code should be
        // checked against those six questions.
        que4Options.add(new OptionData("No", "Q", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(4, "OPERATOR", "Is  Licenced Kiosk Operator running centre", "S", "", "", "", false, false, que4Options));
        ArrayList<OptionData> que5Options = new ArrayList<>();
        // All three choices of question 5 have empty codes and prompts, so, unlike questions 1 to
        // 4, none of its answers comes with a prompt.
        que5Options.add(new OptionData("SubKO- Employee", "", "", "", "", ""));
        que5Options.add(new OptionData("SubKO - Sub Contracted", "", "", "", "", ""));
        que5Options.add(new OptionData("Sub KO - Relative", "", "", "", "", ""));
        // Question 5's type code S/NQ is the first slash-form code; only questions 5 to 10 use
        // codes with a slash, while every other question uses a bare S, T or M.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(5, "OPERATOR", "If No- Who is operating", "S/NQ", "", "", "", false, false, que5Options));
        // This single empty list object is passed to questions 6, 7, 8 and 9, so those four
        // AuditQuestion objects receive the same list rather than four separate ones. Every
        // question in the file with an empty option list has a type code starting with T, and
        // every T-coded question has an empty list.
        ArrayList<OptionData> que6Options = new ArrayList<>();
        // Question 6 uses T/PNQ while questions 7 to 9 use T/PQ; together with question 5's S/NQ,
        // these are the only two type codes in the file containing N.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(6, "OPERATOR", "Name of Sub KO", "T/PNQ", "", "", "", false, false, que6Options));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(7, "OPERATOR", "Mobile number of Sub KO", "T/PQ", "", "", "", false, false, que6Options));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(8, "OPERATOR", "Email id of Sub KO", "T/PQ", "", "", "", false, false, que6Options));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(9, "OPERATOR", "Highest Education of Sub KO", "T/PQ", "", "", "", false, false, que6Options));
        ArrayList<OptionData> que7Options = new ArrayList<>();
        que7Options.add(new OptionData("Correct", "", "", "", "", ""));
        // To Update is the only choice whose prompt asks for new contact details, and it carries R
        // like the other prompted choices; Correct has neither code nor prompt.
        que7Options.add(new OptionData("To Update", "R", "", "New Mobile Number / Email Id", "", ""));
        // Question 10 is the last question whose type code contains Q; after it the codes return
        // to bare S, T or M for the rest of the file.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(10, "OPERATOR", "Check & Update KO -  Mobile/ Email id  KO", "S/PQ", "", "", "", false, false, que7Options));
        ArrayList<OptionData> que8Options = new ArrayList<>();
        que8Options.add(new OptionData("Yes", "", "", "", "", ""));
        que8Options.add(new OptionData("No", "", "", "", "", ""));
        // Questions 11 to 15 each offer the same two plain choices, Yes and No, with empty codes
        // and prompts, yet each question gets its own freshly built list rather than a shared one.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(11, "OPERATOR", "Is CSP part of Company's Whatsapp group", "S", "", "", "", false, false, que8Options));
        ArrayList<OptionData> que9Options = new ArrayList<>();
        que9Options.add(new OptionData("Yes", "", "", "", "", ""));
        que9Options.add(new OptionData("No", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(12, "OPERATOR", "Does CSP Receives Company's Mails", "S", "", "", "", false, false, que9Options));
        ArrayList<OptionData> que10Options = new ArrayList<>();
        que10Options.add(new OptionData("Yes", "", "", "", "", ""));
        que10Options.add(new OptionData("No", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(13, "OPERATOR", "Does CSP Receives Company's SMS", "S", "", "", "", false, false, que10Options));
        ArrayList<OptionData> que11Options = new ArrayList<>();
        que11Options.add(new OptionData("Yes", "", "", "", "", ""));
        que11Options.add(new OptionData("No", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(14, "OPERATOR", "Is CSP aware of Bank's Support Contacts/ Tools", "S", "", "", "", false, false, que11Options));
        ArrayList<OptionData> que12Options = new ArrayList<>();
        que12Options.add(new OptionData("Yes", "", "", "", "", ""));
        que12Options.add(new OptionData("No", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(15, "OPERATOR", "Can CSP self install - Windows/ Kiosk Setting/  RD/ Pinpad", "S", "", "", "", false, false, que12Options));
        ArrayList<OptionData> que13Options = new ArrayList<>();
        // Question 16 gives a prompt to only one answer: Yes carries R with Remarks, while No has
        // neither code nor prompt.
        que13Options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        que13Options.add(new OptionData("No", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(16, "OPERATOR", "Does CSP run any other RD/ FID based service on Kiosk", "S", "", "", "", false, false, que13Options));
        ArrayList<OptionData> que14Options = new ArrayList<>();
        // For questions 17 and 18 only Available carries R, here with the MM-YYYY prompt, while
        // Not Available carries nothing, so a prompt appears only for the positive answer.
        que14Options.add(new OptionData("Available", "R", "", "MM-YYYY", "", ""));
        que14Options.add(new OptionData("Not Available", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(17, "OPERATOR", "Police Verification  Date", "S", "", "", "", false, false, que14Options));
        ArrayList<OptionData> que15Options = new ArrayList<>();
        que15Options.add(new OptionData("Available", "R", "", "MM-YYYY", "", ""));
        que15Options.add(new OptionData("Not Available", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(18, "OPERATOR", "CSP Agreement", "S", "", "", "", false, false, que15Options));
        ArrayList<OptionData> que16Options = new ArrayList<>();
        // Questions 19 and 20 each get their own empty list and the bare type T; they have the
        // same shape as questions 7 to 9 except that their type code contains no Q.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(19, "OPERATOR", "Highest Education", "T", "", "", "", false, false, que16Options));
        ArrayList<OptionData> que17Options = new ArrayList<>();
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(20, "OPERATOR", "Passing Year", "T", "", "", "", false, false, que17Options));
        ArrayList<OptionData> que18Options = new ArrayList<>();
        que18Options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        que18Options.add(new OptionData("No", "R", "", "Remarks", "", ""));
        que18Options.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        // Questions 21 to 24 form OUTDOOR BRANDING. Every choice here carries R with a Remarks
        // prompt, so the same prompt follows whichever answer is picked; question 23 adds Not
        // Updated as a fourth choice, and 21, 22 and 24 keep three.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(21, "OUTDOOR BRANDING", "Indication Board at  village entrance", "S", "", "", "", false, false, que18Options));
        ArrayList<OptionData> que19Options = new ArrayList<>();
        que19Options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        que19Options.add(new OptionData("No", "R", "", "Remarks", "", ""));
        que19Options.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(22, "OUTDOOR BRANDING", "Indication Board in street", "S", "", "", "", false, false, que19Options));
        ArrayList<OptionData> que20Options = new ArrayList<>();
        que20Options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        que20Options.add(new OptionData("No", "R", "", "Remarks", "", ""));
        que20Options.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        que20Options.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(23, "OUTDOOR BRANDING", "Standard Kiosk Sign board displayed", "S", "", "", "", false, false, que20Options));
        ArrayList<OptionData> que21Options = new ArrayList<>();
        que21Options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        que21Options.add(new OptionData("No", "R", "", "Remarks", "", ""));
        que21Options.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(24, "OUTDOOR BRANDING", "ATM/AEPS Signage Displayed", "S", "", "", "", false, false, que21Options));
        ArrayList<OptionData> que22Options = new ArrayList<>();
        que22Options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        que22Options.add(new OptionData("No", "R", "", "Remarks", "", ""));
        que22Options.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        que22Options.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
        que22Options.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        // Questions 25 to 31 in INDOOR NOTICE ELEMENTS each offer five choices ending in N/A, all
        // carrying R with Remarks; each list is written out separately even though their contents
        // match.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(25, "INDOOR NOTICE ELEMENTS", "Standard Dos and Don'ts Poster", "S", "", "", "", false, false, que22Options));
        ArrayList<OptionData> que23Options = new ArrayList<>();
        que23Options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        que23Options.add(new OptionData("No", "R", "", "Remarks", "", ""));
        que23Options.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        que23Options.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
        que23Options.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(26, "INDOOR NOTICE ELEMENTS", "Services / products Poster", "S", "", "", "", false, false, que23Options));
        ArrayList<OptionData> que24Options = new ArrayList<>();
        que24Options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        que24Options.add(new OptionData("No", "R", "", "Remarks", "", ""));
        que24Options.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        que24Options.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
        que24Options.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(27, "INDOOR NOTICE ELEMENTS", " Service Charge Poster", "S", "", "", "", false, false, que24Options));
        ArrayList<OptionData> que25Options = new ArrayList<>();
        que25Options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        que25Options.add(new OptionData("No", "R", "", "Remarks", "", ""));
        que25Options.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        que25Options.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
        que25Options.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(28, "INDOOR NOTICE ELEMENTS", "Micro ATM Poster ", "S", "", "", "", false, false, que25Options));
        ArrayList<OptionData> que26Options = new ArrayList<>();
        que26Options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        que26Options.add(new OptionData("No", "R", "", "Remarks", "", ""));
        que26Options.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        que26Options.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
        que26Options.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(29, "INDOOR NOTICE ELEMENTS", "HELPLINE Poster", "S", "", "", "", false, false, que26Options));
        ArrayList<OptionData> que27Options = new ArrayList<>();
        que27Options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        que27Options.add(new OptionData("No", "R", "", "Remarks", "", ""));
        que27Options.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        que27Options.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
        que27Options.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(30, "INDOOR NOTICE ELEMENTS", "CSP ID Card", "S", "", "", "", false, false, que27Options));
        ArrayList<OptionData> que28Options = new ArrayList<>();
        que28Options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        que28Options.add(new OptionData("No", "R", "", "Remarks", "", ""));
        que28Options.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        que28Options.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
        que28Options.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(31, "INDOOR NOTICE ELEMENTS", "Framed CSP Certificate", "S", "", "", "", false, false, que28Options));
        ArrayList<OptionData> que29Options = new ArrayList<>();
        que29Options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        que29Options.add(new OptionData("No", "R", "", "Remarks", "", ""));
        que29Options.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        que29Options.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        // Question 32 ends the INDOOR NOTICE ELEMENTS run with four choices, leaving out the Not
        // Updated choice that questions 25 to 31 include.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(32, "INDOOR NOTICE ELEMENTS", "Framed CSP IIBF Certificate", "S", "", "", "", false, false, que29Options));
        ArrayList<OptionData> que30Options = new ArrayList<>();
        que30Options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        que30Options.add(new OptionData("No", "R", "", "Remarks", "", ""));
        que30Options.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        que30Options.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
        // Questions 33 to 35 use the section label INDOOR  SOCIAL SERVICE POSTERS with two spaces
        // after INDOOR, so the label only equals a string spelled with that same double space.
        // Their four choices each carry R with Remarks, with no N/A choice.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(33, "INDOOR  SOCIAL SERVICE POSTERS", "APY Poster", "S", "", "", "", false, false, que30Options));
        ArrayList<OptionData> que31Options = new ArrayList<>();
        que31Options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        que31Options.add(new OptionData("No", "R", "", "Remarks", "", ""));
        que31Options.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        que31Options.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(34, "INDOOR  SOCIAL SERVICE POSTERS", "PMJJBY Poster", "S", "", "", "", false, false, que31Options));
        ArrayList<OptionData> que32Options = new ArrayList<>();
        que32Options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        que32Options.add(new OptionData("No", "R", "", "Remarks", "", ""));
        que32Options.add(new OptionData("Damaged", "R", "", "Remarks", "", ""));
        que32Options.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(35, "INDOOR  SOCIAL SERVICE POSTERS", "PMSBY", "S", "", "", "", false, false, que32Options));
        ArrayList<OptionData> que33Options = new ArrayList<>();
        que33Options.add(new OptionData("Working", "R", "", "Remarks", "", ""));
        que33Options.add(new OptionData("Partially", "R", "", "Remarks", "", ""));
        que33Options.add(new OptionData("Not Working", "R", "", "Remarks", "", ""));
        // Questions 36 to 45 form KIOSK DEVICES & STATIONARY; the choice sets differ from question
        // to question (Working, Partially and Not Working here, then Yes and No with varying
        // extras), which is why each list is spelled out in full.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(36, "KIOSK DEVICES & STATIONARY", "PC Kiosk- working condition", "S", "", "", "", false, false, que33Options));
        ArrayList<OptionData> que34Options = new ArrayList<>();
        que34Options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        que34Options.add(new OptionData("No", "R", "", "Remarks", "", ""));
        que34Options.add(new OptionData("Not Always", "R", "", "Remarks", "", ""));
        que34Options.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(37, "KIOSK DEVICES & STATIONARY", "mATM/ Pinpad-working condition", "S", "", "", "", false, false, que34Options));
        ArrayList<OptionData> que35Options = new ArrayList<>();
        que35Options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        que35Options.add(new OptionData("No", "R", "", "Remarks", "", ""));
        que35Options.add(new OptionData("Not Always", "R", "", "Remarks", "", ""));
        que35Options.add(new OptionData("faulty", "R", "", "Remarks", "", ""));
        que35Options.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(38, "KIOSK DEVICES & STATIONARY", "Receipt Printer", "S", "", "", "", false, false, que35Options));
        ArrayList<OptionData> que36Options = new ArrayList<>();
        que36Options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        que36Options.add(new OptionData("No", "R", "", "Remarks", "", ""));
        que36Options.add(new OptionData("Not Adequate", "R", "", "Remarks", "", ""));
        que36Options.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(39, "KIOSK DEVICES & STATIONARY", "Printing Stationary", "S", "", "", "", false, false, que36Options));
        ArrayList<OptionData> que37Options = new ArrayList<>();
        que37Options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        que37Options.add(new OptionData("No", "R", "", "Remarks", "", ""));
        que37Options.add(new OptionData("Faulty", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(40, "KIOSK DEVICES & STATIONARY", "CSP Stamp  & OSV Stamp", "S", "", "", "", false, false, que37Options));
        ArrayList<OptionData> que38Options = new ArrayList<>();
        que38Options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        que38Options.add(new OptionData("No", "R", "", "Remarks", "", ""));
        que38Options.add(new OptionData("Not Updated", "R", "", "Remarks", "", ""));
        que38Options.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(41, "KIOSK DEVICES & STATIONARY", "A/c Opening Form", "S", "", "", "", false, false, que38Options));
        ArrayList<OptionData> que39Options = new ArrayList<>();
        que39Options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        que39Options.add(new OptionData("No", "R", "", "Remarks", "", ""));
        que39Options.add(new OptionData("Not Always", "R", "", "Remarks", "", ""));
        que39Options.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(42, "KIOSK DEVICES & STATIONARY", "Txn announcement on Speakers in Hindi", "S", "", "", "", false, false, que39Options));
        ArrayList<OptionData> que40Options = new ArrayList<>();
        que40Options.add(new OptionData("Line Broadband", "R", "", "Remarks", "", ""));
        que40Options.add(new OptionData("Mobile Dongle", "R", "", "Remarks", "", ""));
        que40Options.add(new OptionData("Mobile", "R", "", "Remarks", "", ""));
        // Question 43's choices name kinds of connection instead of Yes and No, but each still
        // carries R with a Remarks prompt like the rest of the section.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(43, "KIOSK DEVICES & STATIONARY", " Internet", "S", "", "", "", false, false, que40Options));
        ArrayList<OptionData> que41Options = new ArrayList<>();
        // Questions 44 and 45 are T-coded with empty lists, the only such questions inside a
        // section otherwise made of S-coded choice questions.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(44, "KIOSK DEVICES & STATIONARY", " Windows & Internet Explorer version", "T", "", "", "", false, false, que41Options));
        ArrayList<OptionData> que42Options = new ArrayList<>();
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(45, "KIOSK DEVICES & STATIONARY", "Java Version", "T", "", "", "", false, false, que42Options));
        ArrayList<OptionData> que43Options = new ArrayList<>();
        que43Options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        que43Options.add(new OptionData("No", "R", "", "Remarks", "", ""));
        que43Options.add(new OptionData("Not Regular", "R", "", "Remarks", "", ""));
        que43Options.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        // Questions 46 to 52 share one choice pattern, Yes, No, Not Regular and N/A, with every
        // choice carrying R and Remarks; each question still gets its own list.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(46, "ACTIVITY REGISTERS MAINTAINENCE", "Customer contact Register", "S", "", "", "", false, false, que43Options));
        ArrayList<OptionData> que44Options = new ArrayList<>();
        que44Options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        que44Options.add(new OptionData("No", "R", "", "Remarks", "", ""));
        que44Options.add(new OptionData("Not Regular", "R", "", "Remarks", "", ""));
        que44Options.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(47, "ACTIVITY REGISTERS MAINTAINENCE", "Daily transaction Register", "S", "", "", "", false, false, que44Options));
        ArrayList<OptionData> que45Options = new ArrayList<>();
        que45Options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        que45Options.add(new OptionData("No", "R", "", "Remarks", "", ""));
        que45Options.add(new OptionData("Not Regular", "R", "", "Remarks", "", ""));
        que45Options.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(48, "ACTIVITY REGISTERS MAINTAINENCE", "Loan application received / disposal Register", "S", "", "", "", false, false, que45Options));
        ArrayList<OptionData> que46Options = new ArrayList<>();
        que46Options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        que46Options.add(new OptionData("No", "R", "", "Remarks", "", ""));
        que46Options.add(new OptionData("Not Regular", "R", "", "Remarks", "", ""));
        que46Options.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(49, "ACTIVITY REGISTERS MAINTAINENCE", "Complaint Register", "S", "", "", "", false, false, que46Options));
        ArrayList<OptionData> que47Options = new ArrayList<>();
        que47Options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        que47Options.add(new OptionData("No", "R", "", "Remarks", "", ""));
        que47Options.add(new OptionData("Not Regular", "R", "", "Remarks", "", ""));
        que47Options.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(50, "ACTIVITY REGISTERS MAINTAINENCE", "Account opening Register", "S", "", "", "", false, false, que47Options));
        ArrayList<OptionData> que48Options = new ArrayList<>();
        que48Options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        que48Options.add(new OptionData("No", "R", "", "Remarks", "", ""));
        que48Options.add(new OptionData("Not Regular", "R", "", "Remarks", "", ""));
        que48Options.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(51, "ACTIVITY REGISTERS MAINTAINENCE", "ID card issue Register", "S", "", "", "", false, false, que48Options));
        ArrayList<OptionData> que49Options = new ArrayList<>();
        que49Options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        que49Options.add(new OptionData("No", "R", "", "Remarks", "", ""));
        que49Options.add(new OptionData("Not Regular", "R", "", "Remarks", "", ""));
        que49Options.add(new OptionData("N/A", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(52, "ACTIVITY REGISTERS MAINTAINENCE", "Visiting officials Register", "S", "", "", "", false, false, que49Options));
        ArrayList<OptionData> que50Options = new ArrayList<>();
        que50Options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        que50Options.add(new OptionData("No", "R", "", "Remarks", "", ""));
        que50Options.add(new OptionData("Mixed Response", "R", "", "Remarks", "", ""));
        // Questions 53 to 61 form OPERATIONAL HYGIENE; each offers three choices except question
        // 56, which offers two, and every choice in this section carries R with Remarks.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(53, "OPERATIONAL HYGIENE", "Adequate Txn cash", "S", "", "", "", false, false, que50Options));
        ArrayList<OptionData> que51Options = new ArrayList<>();
        que51Options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        que51Options.add(new OptionData("No", "R", "", "Remarks", "", ""));
        que51Options.add(new OptionData("Ack in Txn Register", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(54, "OPERATIONAL HYGIENE", "Printed Txn  Acknowledgement- issued to Customer", "S", "", "", "", false, false, que51Options));
        ArrayList<OptionData> que52Options = new ArrayList<>();
        que52Options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        que52Options.add(new OptionData("No", "R", "", "Remarks", "", ""));
        que52Options.add(new OptionData("Not Always", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(55, "OPERATIONAL HYGIENE", "Hand Written receipts against Cash Handling", "S", "", "", "", false, false, que52Options));
        ArrayList<OptionData> que53Options = new ArrayList<>();
        que53Options.add(new OptionData("Branch", "R", "", "Remarks", "", ""));
        que53Options.add(new OptionData("CSP", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(56, "OPERATIONAL HYGIENE", "Passbook Issued by", "S", "", "", "", false, false, que53Options));
        ArrayList<OptionData> que54Options = new ArrayList<>();
        que54Options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        que54Options.add(new OptionData("No", "R", "", "Remarks", "", ""));
        que54Options.add(new OptionData("Not Always", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(57, "OPERATIONAL HYGIENE", "Passbooks  updated by Hand", "S", "", "", "", false, false, que54Options));
        // This list serves question 58; no que55Options is declared, so the variable numbers jump
        // from 54 to 56 here while the question numbers stay consecutive from 57 to 58.
        ArrayList<OptionData> que56Options = new ArrayList<>();
        que56Options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        que56Options.add(new OptionData("No", "R", "", "Remarks", "", ""));
        que56Options.add(new OptionData("Not Always", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(58, "OPERATIONAL HYGIENE", "Customer's Transaction Acknowledgement in Register ", "S", "", "", "", false, false, que56Options));
        ArrayList<OptionData> que57Options = new ArrayList<>();
        que57Options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        que57Options.add(new OptionData("No", "R", "", "Remarks", "", ""));
        que57Options.add(new OptionData("Mixed Response", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(59, "OPERATIONAL HYGIENE", "A/c Statement printed & issued on demand", "S", "", "", "", false, false, que57Options));
        ArrayList<OptionData> que58Options = new ArrayList<>();
        que58Options.add(new OptionData("Yes", "R", "", "Remarks", "", ""));
        que58Options.add(new OptionData("No", "R", "", "Remarks", "", ""));
        que58Options.add(new OptionData("Not Always", "R", "", "Remarks", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(60, "OPERATIONAL HYGIENE", "CSP Stamp on all a/c opening forms", "S", "", "", "", false, false, que58Options));
        ArrayList<OptionData> que59Options = new ArrayList<>();
        que59Options.add(new OptionData("Bank", "R", "", "Remarks", "", ""));
        que59Options.add(new OptionData("IIBF Agency", "R", "", "Remarks", "", ""));
        que59Options.add(new OptionData("Not Certified", "R", "", "Remarks", "", ""));
        // Question 61 again names its choices by source rather than Yes and No, but keeps R and
        // Remarks on all three.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(61, "OPERATIONAL HYGIENE", "IIBF Certification", "S", "", "", "", false, false, que59Options));
        ArrayList<OptionData> que60Options = new ArrayList<>();
        // Questions 62 to 72 use a four-level scale of Nil, Low, Moderate and Aggressive. Only Nil
        // and Low carry R with the Challenges prompt; Moderate and Aggressive carry neither, so a
        // prompt appears only for the two lower answers.
        que60Options.add(new OptionData("Nil", "R", "", "Challenges", "", ""));
        que60Options.add(new OptionData("Low", "R", "", "Challenges", "", ""));
        que60Options.add(new OptionData("Moderate", "", "", "", "", ""));
        que60Options.add(new OptionData("Aggressive", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(62, "KIOSK's BC TRANSACTIONS", "Customer Account Opening", "S", "", "", "", false, false, que60Options));
        ArrayList<OptionData> que61Options = new ArrayList<>();
        que61Options.add(new OptionData("Nil", "R", "", "Challenges", "", ""));
        que61Options.add(new OptionData("Low", "R", "", "Challenges", "", ""));
        que61Options.add(new OptionData("Moderate", "", "", "", "", ""));
        que61Options.add(new OptionData("Aggressive", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(63, "KIOSK's BC TRANSACTIONS", "Aadhaar Seeding", "S", "", "", "", false, false, que61Options));
        ArrayList<OptionData> que62Options = new ArrayList<>();
        que62Options.add(new OptionData("Nil", "R", "", "Challenges", "", ""));
        que62Options.add(new OptionData("Low", "R", "", "Challenges", "", ""));
        que62Options.add(new OptionData("Moderate", "", "", "", "", ""));
        que62Options.add(new OptionData("Aggressive", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(64, "KIOSK's BC TRANSACTIONS", "RD / FD Account Opening", "S", "", "", "", false, false, que62Options));
        ArrayList<OptionData> que63Options = new ArrayList<>();
        que63Options.add(new OptionData("Nil", "R", "", "Challenges", "", ""));
        que63Options.add(new OptionData("Low", "R", "", "Challenges", "", ""));
        que63Options.add(new OptionData("Moderate", "", "", "", "", ""));
        que63Options.add(new OptionData("Aggressive", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(65, "KIOSK's BC TRANSACTIONS", "AEPS  Transactions", "S", "", "", "", false, false, que63Options));
        ArrayList<OptionData> que64Options = new ArrayList<>();
        que64Options.add(new OptionData("Nil", "R", "", "Challenges", "", ""));
        que64Options.add(new OptionData("Low", "R", "", "Challenges", "", ""));
        que64Options.add(new OptionData("Moderate", "", "", "", "", ""));
        que64Options.add(new OptionData("Aggressive", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(66, "KIOSK's BC TRANSACTIONS", "ATM card Txns", "S", "", "", "", false, false, que64Options));
        ArrayList<OptionData> que65Options = new ArrayList<>();
        que65Options.add(new OptionData("Nil", "R", "", "Challenges", "", ""));
        que65Options.add(new OptionData("Low", "R", "", "Challenges", "", ""));
        que65Options.add(new OptionData("Moderate", "", "", "", "", ""));
        que65Options.add(new OptionData("Aggressive", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(67, "KIOSK's BC TRANSACTIONS", " Off US Transactions", "S", "", "", "", false, false, que65Options));
        ArrayList<OptionData> que66Options = new ArrayList<>();
        que66Options.add(new OptionData("Nil", "R", "", "Challenges", "", ""));
        que66Options.add(new OptionData("Low", "R", "", "Challenges", "", ""));
        que66Options.add(new OptionData("Moderate", "", "", "", "", ""));
        que66Options.add(new OptionData("Aggressive", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(68, "KIOSK's BC TRANSACTIONS", "Fund / Money Transfer", "S", "", "", "", false, false, que66Options));
        ArrayList<OptionData> que67Options = new ArrayList<>();
        que67Options.add(new OptionData("Nil", "R", "", "Challenges", "", ""));
        que67Options.add(new OptionData("Low", "R", "", "Challenges", "", ""));
        que67Options.add(new OptionData("Moderate", "", "", "", "", ""));
        que67Options.add(new OptionData("Aggressive", "", "", "", "", ""));
        // From question 69 the section label becomes KIOSK's BF TRANSACTIONS, which differs from
        // the label of questions 62 to 68 only in BF against BC; the choice scale stays the same
        // through question 72.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(69, "KIOSK's BF TRANSACTIONS", "Loan Sourcing", "S", "", "", "", false, false, que67Options));
        ArrayList<OptionData> que68Options = new ArrayList<>();
        que68Options.add(new OptionData("Nil", "R", "", "Challenges", "", ""));
        que68Options.add(new OptionData("Low", "R", "", "Challenges", "", ""));
        que68Options.add(new OptionData("Moderate", "", "", "", "", ""));
        que68Options.add(new OptionData("Aggressive", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(70, "KIOSK's BF TRANSACTIONS", "NPA Collection", "S", "", "", "", false, false, que68Options));
        ArrayList<OptionData> que69Options = new ArrayList<>();
        que69Options.add(new OptionData("Nil", "R", "", "Challenges", "", ""));
        que69Options.add(new OptionData("Low", "R", "", "Challenges", "", ""));
        que69Options.add(new OptionData("Moderate", "", "", "", "", ""));
        que69Options.add(new OptionData("Aggressive", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(71, "KIOSK's BF TRANSACTIONS", "Large RD / FD Sourcing", "S", "", "", "", false, false, que69Options));
        ArrayList<OptionData> que70Options = new ArrayList<>();
        que70Options.add(new OptionData("Nil", "R", "", "Challenges", "", ""));
        que70Options.add(new OptionData("Low", "R", "", "Challenges", "", ""));
        que70Options.add(new OptionData("Moderate", "", "", "", "", ""));
        que70Options.add(new OptionData("Aggressive", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(72, "KIOSK's BF TRANSACTIONS", "Non-Kiosk-, Branch Customer Services ( Aadhaar, Insurance, APY, etc)", "S", "", "", "", false, false, que70Options));
        ArrayList<OptionData> que71Options = new ArrayList<>();
        // Question 73 opens BANK SUPPORT & MONITORING as a T-coded question with an empty list,
        // before three S-coded questions.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(73, "BANK SUPPORT & MONITORING", "Average No. of days of Activating Customer Account", "T", "", "", "", false, false, que71Options));
        ArrayList<OptionData> que72Options = new ArrayList<>();
        // Question 74 gives prompts to the lower ratings: Good has no code, while Average and Poor
        // carry R with Challenges, matching the scale above where only the lower levels have a
        // prompt.
        que72Options.add(new OptionData("Good", "", "", "", "", ""));
        que72Options.add(new OptionData("Average", "R", "", "Challenges", "", ""));
        que72Options.add(new OptionData("Poor", "R", "", "Challenges", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(74, "BANK SUPPORT & MONITORING", "Level of Support by Link Branch /RBO", "S", "", "", "", false, false, que72Options));
        ArrayList<OptionData> que73Options = new ArrayList<>();
        que73Options.add(new OptionData("Yes", "", "", "", "", ""));
        // In question 75 only No carries R with Challenges; Yes has no prompt.
        que73Options.add(new OptionData("No", "R", "", "Challenges", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(75, "BANK SUPPORT & MONITORING", "Interval of Visits by Bank Official &  recorded in visit book", "S", "", "", "", false, false, que73Options));
        ArrayList<OptionData> que74Options = new ArrayList<>();
        // Question 76 lists six intervals, all with empty codes and prompts; at six entries it is
        // the longest option list among S-coded questions.
        que74Options.add(new OptionData("Weekly", "", "", "", "", ""));
        que74Options.add(new OptionData("Monthly", "", "", "", "", ""));
        que74Options.add(new OptionData("Quarterly", "", "", "", "", ""));
        que74Options.add(new OptionData("Halfyearly", "", "", "", "", ""));
        que74Options.add(new OptionData("Yearly", "", "", "", "", ""));
        que74Options.add(new OptionData("Irregular", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(76, "BANK SUPPORT & MONITORING", "Interval of Visits : ", "S", "", "", "", false, false, que74Options));
        ArrayList<OptionData> que75Options = new ArrayList<>();
        // Questions 77 to 81 each form a one-question section whose label equals its text, with
        // type T and an empty list of its own; they occupy indexes 76 to 80.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(77, "CSP's CHALLENGES wrt BANK", "CSP's CHALLENGES wrt BANK", "T", "", "", "", false, false, que75Options));
        ArrayList<OptionData> que76Options = new ArrayList<>();
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(78, "OPERATIONAL ISSUES / COMPLAINTS By CSP", "OPERATIONAL ISSUES / COMPLAINTS By CSP", "T", "", "", "", false, false, que76Options));
        ArrayList<OptionData> que77Options = new ArrayList<>();
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(79, "RESOLUTIONS/ TRAININGS  provided by OFFICIAL", "RESOLUTIONS/ TRAININGS  provided by OFFICIAL", "T", "", "", "", false, false, que77Options));
        ArrayList<OptionData> que78Options = new ArrayList<>();
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(80, "END CUSTOMER's FEEDBACK wrt CSP", "END CUSTOMER's FEEDBACK wrt CSP", "T", "", "", "", false, false, que78Options));
        ArrayList<OptionData> que79Options = new ArrayList<>();
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(81, "AUDITOR's FEEDBACK / OBSERVATIONS / SUGGESTIONS", "AUDITOR's FEEDBACK / OBSERVATIONS / SUGGESTIONS", "T", "", "", "", false, false, que79Options));
        ArrayList<OptionData> que80Options = new ArrayList<>();
        // Questions 82 to 84 are the only ones with type code M; each of their lists ends with a
        // None choice, and every choice in them has an empty code and prompt. Question 82 has
        // eight choices, question 83 four and question 84 eight.
        que80Options.add(new OptionData("Document Centre", "", "", "", "", ""));
        que80Options.add(new OptionData("Program Letter", "", "", "", "", ""));
        que80Options.add(new OptionData("Training Material", "", "", "", "", ""));
        que80Options.add(new OptionData("Commision Details", "", "", "", "", ""));
        que80Options.add(new OptionData("Services", "", "", "", "", ""));
        que80Options.add(new OptionData("Txn Failure", "", "", "", "", ""));
        que80Options.add(new OptionData("handling", "", "", "", "", ""));
        que80Options.add(new OptionData("None", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(82, "XPRESSO", "CSP's awareness of Xpresso's Tools / Processes", "M", "", "", "", false, false, que80Options));
        ArrayList<OptionData> que81Options = new ArrayList<>();
        que81Options.add(new OptionData("Helpdesk", "", "", "", "", ""));
        que81Options.add(new OptionData("Services Sale", "", "", "", "", ""));
        que81Options.add(new OptionData("eLimit", "", "", "", "", ""));
        que81Options.add(new OptionData("None", "", "", "", "", ""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(83, "XPRESSO", "CSP's awareness using Xpresso Mobile App", "M", "", "", "", false, false, que81Options));
        ArrayList<OptionData> que82Options = new ArrayList<>();
        que82Options.add(new OptionData("Recharges", "", "", "", "", ""));
        que82Options.add(new OptionData("Electricity & Gas Bill Pay ", "", "", "", "", ""));
        que82Options.add(new OptionData("Insurance Premium Collection", "", "", "", "", ""));
        que82Options.add(new OptionData("Health Insurance", "", "", "", "", ""));
        que82Options.add(new OptionData("Money Transfer", "", "", "", "", ""));
        que82Options.add(new OptionData("Ticketing", "", "", "", "", ""));
        que82Options.add(new OptionData("PAN Card", "", "", "", "", ""));
        que82Options.add(new OptionData("None", "", "", "", "", ""));
        // Question 84 is the last add, leaving 84 entries with the last at index 83; a question
        // appended after it keeps the rule that each number is one above its index only if it is
        // numbered 85.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(84, "XPRESSO", "CSP's awareness aware of Xpresso's Services", "M", "", "", "", false, false, que82Options));
    }
}
