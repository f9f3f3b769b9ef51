/*
 * Builds a fixed checklist of 84 audit questions into the shared static list
 * AppGlobal.auditQuestionArrayList as a side effect of construction; the object itself keeps no
 * fields. The constructor first empties that list, then appends one AuditQuestion per question,
 * numbered 1 to 84 in order. Each question carries a section heading string, its question text, a
 * type string and its own ArrayList of OptionData choices. Because every entry is added after the
 * clear and in number order, the question numbered n always ends up at list index n-1. Code that
 * reads the shared list should do so after this constructor has returned, and constructing again
 * replaces the checklist rather than adding a second copy.
 */
package com.nordalio.xpresso.subcsfpackage.subcsfmodel;

import com.nordalio.xpresso.applibrary.AppGlobal;

import java.util.ArrayList;

/**
 * Only the constructor does any work, so creating an instance is how callers load the checklist
 * into AppGlobal.auditQuestionArrayList; the new object can be discarded afterwards.
 */
public class PumpQuestionData {

    /**
     * Runs straight through with no branches that change the output, so every call leaves the
     * shared list holding the same 84 questions in the same order, whatever it held before.
     */
    public PumpQuestionData()
    {
        if(AppGlobal.auditQuestionArrayList.size()!=0)
        {
            int intArraySize=AppGlobal.auditQuestionArrayList.size();
            for (int i=intArraySize;i<0;i--)
            {
                AppGlobal.auditQuestionArrayList.remove(i);
            }
        }
        // Empties the shared list whatever it held before, so a second construction replaces the
        // checklist instead of leaving old entries in front of the new ones. Without it, question
        // 2 onward would be appended after the old entries, and the rule that question n sits at
        // index n-1 would fail.
        AppGlobal.auditQuestionArrayList.clear();



        // Options keep the order in which they are added, so the trailing markers give each
        // option's index; here Yes is 0, No is 1 and Not Always is 2. Each of the three is built
        // with the R code and the Remarks label.
        ArrayList<OptionData> lstAuditQuestionData=lstAuditQuestionData = new ArrayList<OptionData>();
        lstAuditQuestionData.add(new OptionData("Yes","R","","Remarks","",""));// 0
        lstAuditQuestionData.add(new OptionData("No","R","","Remarks","","")); // 1
        lstAuditQuestionData.add(new OptionData("Not Always","R","","Remarks","","")); // 2
        // Inserting at index 0 is valid only because the list was just cleared and its size is 0;
        // in that state it is the same as an append. If the clear were moved after this line,
        // question 1 would be put in front of whatever the list still held.
        AppGlobal.auditQuestionArrayList.add(0,new AuditQuestion(1,"WORKING SCHEDULE", "Working Days : seven days of week","S", "", "", "", false, false, lstAuditQuestionData));


        // Question 2 gets a fresh list even though its contents match question 1's, so the two
        // questions receive separate list instances. Apart from questions 6 to 9, each question in
        // this file is given its own list object.
        ArrayList<OptionData> lstAuditQuestionData1=lstAuditQuestionData1 = new ArrayList<OptionData>();
        lstAuditQuestionData1.add(new OptionData("Yes","R","","Remarks","","")); // 0
        lstAuditQuestionData1.add(new OptionData("No","R","","Remarks","","")); // 1
        lstAuditQuestionData1.add(new OptionData("Not Always","R","","Remarks","","")); // 2
        // Appended after question 1, so question 2 lands at index 1, which keeps question number
        // minus one equal to list index.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(2, "WORKING SCHEDULE", "Working Hours : 8 AM to 8 PM", "S", "", "", "", false, false, lstAuditQuestionData1));




        // Question 3 offers two options. Yes at index 0 is the only option in the file built with
        // the U code, and its label is Upload Letter Photo. No at index 1 uses the R code with the
        // Remarks label.
        ArrayList<OptionData> lstAuditQuestionData2=lstAuditQuestionData2 = new ArrayList<OptionData>();
        lstAuditQuestionData2.add(new OptionData("Yes","U","","Upload Letter Photo","","")); // 0
        lstAuditQuestionData2.add(new OptionData("No","R","","Remarks","","")); // 1

        // Question 3 is the last entry under the WORKING SCHEDULE heading; questions 1 to 3 sit at
        // indexes 0 to 2.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(3, "WORKING SCHEDULE", "For recent  Leaves, was Link Branch informed in writing", "S", "", "", "", false, false, lstAuditQuestionData2));


        // No at index 1 is the only option in the file built with the Q code, and unlike the R and
        // U options its label string is empty. Yes at index 0 keeps the usual R code with Remarks.
        ArrayList<OptionData> lstAuditQuestionData3=lstAuditQuestionData3 = new ArrayList<OptionData>();
        lstAuditQuestionData3.add(new OptionData("Yes","R","","Remarks","","")); // 0
        lstAuditQuestionData3.add(new OptionData("No","Q","","","","")); // 1

        // Question 4 opens the OPERATOR section at index 3. That section runs through question 20,
        // at index 19.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(4,"OPERATOR", "Is  Licenced Kiosk Operator running centre", "S", "", "", "", false, false, lstAuditQuestionData3));




        // The three choices for question 5 carry no code and no label; every string after the
        // option text is empty.
        ArrayList<OptionData> lstAuditQuestionData4=lstAuditQuestionData4 = new ArrayList<OptionData>();
        lstAuditQuestionData4.add(new OptionData("SubKO- Employee","","","","","")); // 0
        lstAuditQuestionData4.add(new OptionData("SubKO - Sub Contracted","","","","","")); // 1
        lstAuditQuestionData4.add(new OptionData("Sub KO - Relative","","","","","")); // 2

        // Question 5 lands at index 4. Its type string "S/NQ" is stored exactly as written here,
        // so any code that compares type strings must match this full value, not just "S".
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(5,"OPERATOR", "If No- Who is operating", "S/NQ", "", "", "", false, false, lstAuditQuestionData4));



        // questions 6 to 9 share one empty option list
        ArrayList<OptionData> lstAuditQuestionData5=lstAuditQuestionData5 = new ArrayList<OptionData>();
        // Questions 6 to 9 land at indexes 5 to 8. Question 6 uses type "T/PNQ" and the other
        // three use "T/PQ", so these four do not all share one type string.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(6,"OPERATOR", "Name of Sub KO", "T/PNQ", "", "", "", false, false, lstAuditQuestionData5));

        // This is the same list instance passed for question 6. Giving question 7, 8 or 9 its own
        // options needs a separate list built here, because adding to lstAuditQuestionData5 would
        // change the list that all four questions were given.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(7,"OPERATOR", "Mobile number of Sub KO", "T/PQ", "", "", "", false, false, lstAuditQuestionData5));

        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(8,"OPERATOR", "Email id of Sub KO", "T/PQ", "", "", "", false, false, lstAuditQuestionData5));

        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(9,"OPERATOR", "Highest Education of Sub KO", "T/PQ", "", "", "", false, false, lstAuditQuestionData5));

        // Suffixes 6 to 8 are never declared. From here on, each list's suffix is its question's
        // number minus one, which is also that question's list index; for example,
        // lstAuditQuestionData9 belongs to question 10 at index 9. The same holds for the earlier
        // lists: lstAuditQuestionData1 through lstAuditQuestionData5 feed questions 2 to 6 at
        // indexes 1 to 5.
        ArrayList<OptionData> lstAuditQuestionData9=lstAuditQuestionData9 = new ArrayList<OptionData>();
        lstAuditQuestionData9.add(new OptionData("Correct","","","","","")); // 0
        // To Update at index 1 carries the R code but uses its own label, New Mobile Number /
        // Email Id, instead of Remarks. Correct at index 0 has no code and no label.
        lstAuditQuestionData9.add(new OptionData("To Update","R","","New Mobile Number / Email Id","",""));  // 1
        // Question 10 is the only entry using the "S/PQ" type string; it lands at index 9.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(10,"OPERATOR", "Check & Update KO -  Mobile/ Email id  KO", "S/PQ", "", "", "", false, false, lstAuditQuestionData9));



        // Questions 11 to 15 each get a plain Yes at index 0 and No at index 1, with every string
        // after the option text empty, so neither choice carries a code or label.
        ArrayList<OptionData> lstAuditQuestionData10=lstAuditQuestionData10 = new ArrayList<OptionData>();
        lstAuditQuestionData10.add(new OptionData("Yes","","","","","")); // 0
        lstAuditQuestionData10.add(new OptionData("No","","","","","")); // 1
        // Question 11 lands at index 10.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(11,"OPERATOR", "Is CSP part of Company's Whatsapp group", "S", "", "", "", false, false, lstAuditQuestionData10));


        ArrayList<OptionData> lstAuditQuestionData11=lstAuditQuestionData11 = new ArrayList<OptionData>();
        lstAuditQuestionData11.add(new OptionData("Yes","","","","","")); // 0
        lstAuditQuestionData11.add(new OptionData("No","","","","","")); // 1
        // Question 12 lands at index 11. It has the same option shape as question 11 but its own
        // list instance.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(12,"OPERATOR", "Does CSP Receives Company's Mails", "S", "", "", "", false, false, lstAuditQuestionData11));



        ArrayList<OptionData> lstAuditQuestionData12=lstAuditQuestionData12 = new ArrayList<OptionData>();
        lstAuditQuestionData12.add(new OptionData("Yes","","","","","")); // 0
        lstAuditQuestionData12.add(new OptionData("No","","","","","")); // 1
        // Question 13 lands at index 12.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(13,"OPERATOR", "Does CSP Receives Company's SMS", "S", "", "", "", false, false, lstAuditQuestionData12));



        ArrayList<OptionData> lstAuditQuestionData13=lstAuditQuestionData13 = new ArrayList<OptionData>();
        lstAuditQuestionData13.add(new OptionData("Yes","","","","","")); // 0
        lstAuditQuestionData13.add(new OptionData("No","","","","","")); // 1
        // Question 14 lands at index 13.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(14,"OPERATOR", "Is CSP aware of Bank's Support Contacts/ Tools", "S", "", "", "", false, false, lstAuditQuestionData13));


        ArrayList<OptionData> lstAuditQuestionData14=lstAuditQuestionData14 = new ArrayList<OptionData>();
        lstAuditQuestionData14.add(new OptionData("Yes","","","","","")); // 0
        lstAuditQuestionData14.add(new OptionData("No","","","","","")); // 1
        // Question 15 lands at index 14 and is the last of the five plain Yes/No questions.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(15,"OPERATOR", "Can CSP self install - Windows/ Kiosk Setting/  RD/ Pinpad", "S", "", "", "", false, false, lstAuditQuestionData14));


        // Only Yes at index 0 carries the R code and Remarks label; No at index 1 has neither.
        // That pattern is the reverse of question 75, where only No has a code.
        ArrayList<OptionData> lstAuditQuestionData15=lstAuditQuestionData15 = new ArrayList<OptionData>();
        lstAuditQuestionData15.add(new OptionData("Yes","R","","Remarks","","")); // 0
        lstAuditQuestionData15.add(new OptionData("No","","","","","")); // 1
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(16,"OPERATOR", "Does CSP run any other RD/ FID based service on Kiosk", "S", "", "", "", false, false, lstAuditQuestionData15));



        // Available at index 0 carries the R code with the label MM-YYYY instead of Remarks; Not
        // Available at index 1 carries neither.
        ArrayList<OptionData> lstAuditQuestionData16=lstAuditQuestionData16 = new ArrayList<OptionData>();
        lstAuditQuestionData16.add(new OptionData("Available","R","","MM-YYYY","","")); // 0
        lstAuditQuestionData16.add(new OptionData("Not Available","","","","","")); // 1
        // Question 17 lands at index 16.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(17,"OPERATOR", "Police Verification  Date", "S", "", "", "", false, false, lstAuditQuestionData16));


        // Same two-option shape as question 17, with the MM-YYYY label on Available only, but in
        // its own list instance.
        ArrayList<OptionData> lstAuditQuestionData17=lstAuditQuestionData17 = new ArrayList<OptionData>();
        lstAuditQuestionData17.add(new OptionData("Available","R","","MM-YYYY","","")); // 0
        lstAuditQuestionData17.add(new OptionData("Not Available","","","","","")); // 1
        // Question 18 lands at index 17.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(18,"OPERATOR", "CSP Agreement", "S", "", "", "", false, false, lstAuditQuestionData17));


        // Every "T" question in this file, including questions 19 and 20 here, is given an empty
        // option list; the "S" and "M" questions all get at least two options.
        ArrayList<OptionData> lstAuditQuestionData18=lstAuditQuestionData18 = new ArrayList<OptionData>();
        // Question 19 lands at index 18.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(19,"OPERATOR", "Highest Education", "T", "", "", "", false, false, lstAuditQuestionData18));


        ArrayList<OptionData> lstAuditQuestionData19=lstAuditQuestionData19 = new ArrayList<OptionData>();
        // Question 20 lands at index 19 and is the last OPERATOR entry.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(20,"OPERATOR", "Passing Year", "T", "", "", "", false, false, lstAuditQuestionData19));


        // Three options: Yes 0, No 1 and Damaged 2. All three use the R code and Remarks label;
        // the entry at index 2 has no marker but still follows add order.
        ArrayList<OptionData> lstAuditQuestionData20=lstAuditQuestionData20 = new ArrayList<OptionData>();
        lstAuditQuestionData20.add(new OptionData("Yes","R","","Remarks","","")); // 0
        lstAuditQuestionData20.add(new OptionData("No","R","","Remarks","","")); // 1
        lstAuditQuestionData20.add(new OptionData("Damaged","R","","Remarks","",""));
        // Question 21 opens OUTDOOR BRANDING at index 20. That section covers questions 21 to 24.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(21,"OUTDOOR BRANDING", "Indication Board at  village entrance", "S", "", "", "", false, false, lstAuditQuestionData20));


        ArrayList<OptionData> lstAuditQuestionData21=lstAuditQuestionData21 = new ArrayList<OptionData>();
        lstAuditQuestionData21.add(new OptionData("Yes","R","","Remarks","","")); // 0
        lstAuditQuestionData21.add(new OptionData("No","R","","Remarks","","")); // 1
        lstAuditQuestionData21.add(new OptionData("Damaged","R","","Remarks","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(22,"OUTDOOR BRANDING", "Indication Board in street", "S", "", "", "", false, false, lstAuditQuestionData21));



        // Four options: Yes 0, No 1, Damaged 2 and Not Updated 3, all with the R code and Remarks
        // label.
        ArrayList<OptionData> lstAuditQuestionData22=lstAuditQuestionData22 = new ArrayList<OptionData>();
        lstAuditQuestionData22.add(new OptionData("Yes","R","","Remarks","","")); // 0
        lstAuditQuestionData22.add(new OptionData("No","R","","Remarks","","")); // 1
        lstAuditQuestionData22.add(new OptionData("Damaged","R","","Remarks","",""));
        lstAuditQuestionData22.add(new OptionData("Not Updated","R","","Remarks","",""));
        // Question 23 lands at index 22.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(23,"OUTDOOR BRANDING", "Standard Kiosk Sign board displayed", "S", "", "", "", false, false, lstAuditQuestionData22));


        // Same three-option shape as question 21: Yes 0, No 1, Damaged 2.
        ArrayList<OptionData> lstAuditQuestionData23=lstAuditQuestionData23 = new ArrayList<OptionData>();
        lstAuditQuestionData23.add(new OptionData("Yes","R","","Remarks","","")); // 0
        lstAuditQuestionData23.add(new OptionData("No","R","","Remarks","","")); // 1
        lstAuditQuestionData23.add(new OptionData("Damaged","R","","Remarks","",""));
        // Question 24 lands at index 23.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(24,"OUTDOOR BRANDING", "ATM/AEPS Signage Displayed", "S", "", "", "", false, false, lstAuditQuestionData23));


        // Five options: Yes 0, No 1, Damaged 2, Not Updated 3 and N/A 4, all with R and Remarks.
        // Questions 25 to 31 each use this same five-option shape in their own list.
        ArrayList<OptionData> lstAuditQuestionData24=lstAuditQuestionData24 = new ArrayList<OptionData>();
        lstAuditQuestionData24.add(new OptionData("Yes","R","","Remarks","","")); // 0
        lstAuditQuestionData24.add(new OptionData("No","R","","Remarks","","")); // 1
        lstAuditQuestionData24.add(new OptionData("Damaged","R","","Remarks","",""));
        lstAuditQuestionData24.add(new OptionData("Not Updated","R","","Remarks","",""));
        lstAuditQuestionData24.add(new OptionData("N/A","R","","Remarks","",""));
        // Question 25 opens INDOOR NOTICE ELEMENTS at index 24. That section runs through question
        // 32, at index 31.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(25,"INDOOR NOTICE ELEMENTS", "Standard Dos and Don'ts Poster", "S", "", "", "", false, false, lstAuditQuestionData24));



        ArrayList<OptionData> lstAuditQuestionData25=lstAuditQuestionData25 = new ArrayList<OptionData>();
        lstAuditQuestionData25.add(new OptionData("Yes","R","","Remarks","","")); // 0
        lstAuditQuestionData25.add(new OptionData("No","R","","Remarks","","")); // 1
        lstAuditQuestionData25.add(new OptionData("Damaged","R","","Remarks","",""));
        lstAuditQuestionData25.add(new OptionData("Not Updated","R","","Remarks","",""));
        lstAuditQuestionData25.add(new OptionData("N/A","R","","Remarks","",""));
        // Question 26 lands at index 25.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(26,"INDOOR NOTICE ELEMENTS", "Services / products Poster", "S", "", "", "", false, false, lstAuditQuestionData25));


        ArrayList<OptionData> lstAuditQuestionData26=lstAuditQuestionData26 = new ArrayList<OptionData>();
        lstAuditQuestionData26.add(new OptionData("Yes","R","","Remarks","","")); // 0
        lstAuditQuestionData26.add(new OptionData("No","R","","Remarks","","")); // 1
        lstAuditQuestionData26.add(new OptionData("Damaged","R","","Remarks","",""));
        lstAuditQuestionData26.add(new OptionData("Not Updated","R","","Remarks","",""));
        lstAuditQuestionData26.add(new OptionData("N/A","R","","Remarks","",""));
        // The question text keeps its leading space as written, so exact comparisons on question
        // text must include it. Question 27 lands at index 26.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(27,"INDOOR NOTICE ELEMENTS", " Service Charge Poster", "S", "", "", "", false, false, lstAuditQuestionData26));


        ArrayList<OptionData> lstAuditQuestionData27=lstAuditQuestionData27 = new ArrayList<OptionData>();
        lstAuditQuestionData27.add(new OptionData("Yes","R","","Remarks","","")); // 0
        lstAuditQuestionData27.add(new OptionData("No","R","","Remarks","","")); // 1
        lstAuditQuestionData27.add(new OptionData("Damaged","R","","Remarks","",""));
        lstAuditQuestionData27.add(new OptionData("Not Updated","R","","Remarks","",""));
        lstAuditQuestionData27.add(new OptionData("N/A","R","","Remarks","",""));
        // Question 28 lands at index 27; its text keeps a trailing space.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(28,"INDOOR NOTICE ELEMENTS", "Micro ATM Poster ", "S", "", "", "", false, false, lstAuditQuestionData27));




        ArrayList<OptionData> lstAuditQuestionData28=lstAuditQuestionData28 = new ArrayList<OptionData>();
        lstAuditQuestionData28.add(new OptionData("Yes","R","","Remarks","","")); // 0
        lstAuditQuestionData28.add(new OptionData("No","R","","Remarks","","")); // 1
        lstAuditQuestionData28.add(new OptionData("Damaged","R","","Remarks","",""));
        lstAuditQuestionData28.add(new OptionData("Not Updated","R","","Remarks","",""));
        lstAuditQuestionData28.add(new OptionData("N/A","R","","Remarks","",""));
        // Question 29 lands at index 28.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(29,"INDOOR NOTICE ELEMENTS", "HELPLINE Poster", "S", "", "", "", false, false, lstAuditQuestionData28));


        ArrayList<OptionData> lstAuditQuestionData29=lstAuditQuestionData29 = new ArrayList<OptionData>();
        lstAuditQuestionData29.add(new OptionData("Yes","R","","Remarks","","")); // 0
        lstAuditQuestionData29.add(new OptionData("No","R","","Remarks","","")); // 1
        lstAuditQuestionData29.add(new OptionData("Damaged","R","","Remarks","",""));
        lstAuditQuestionData29.add(new OptionData("Not Updated","R","","Remarks","",""));
        lstAuditQuestionData29.add(new OptionData("N/A","R","","Remarks","",""));
        // Question 30 lands at index 29.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(30,"INDOOR NOTICE ELEMENTS", "CSP ID Card", "S", "", "", "", false, false, lstAuditQuestionData29));


        ArrayList<OptionData> lstAuditQuestionData30=lstAuditQuestionData30 = new ArrayList<OptionData>();
        lstAuditQuestionData30.add(new OptionData("Yes","R","","Remarks","","")); // 0
        lstAuditQuestionData30.add(new OptionData("No","R","","Remarks","","")); // 1
        lstAuditQuestionData30.add(new OptionData("Damaged","R","","Remarks","",""));
        lstAuditQuestionData30.add(new OptionData("Not Updated","R","","Remarks","",""));
        lstAuditQuestionData30.add(new OptionData("N/A","R","","Remarks","",""));
        // Question 31 lands at index 30 and is the last question with the five-option shape.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(31,"INDOOR NOTICE ELEMENTS", "Framed CSP Certificate", "S", "", "", "", false, false, lstAuditQuestionData30));

        // Only four options here because Not Updated is left out, so N/A moves to index 3. In
        // question 31's list, index 3 is Not Updated, so an option index does not mean the same
        // answer across questions; read the option text instead.
        ArrayList<OptionData> lstAuditQuestionData31=lstAuditQuestionData31 = new ArrayList<OptionData>();
        lstAuditQuestionData31.add(new OptionData("Yes","R","","Remarks","","")); // 0
        lstAuditQuestionData31.add(new OptionData("No","R","","Remarks","","")); // 1
        lstAuditQuestionData31.add(new OptionData("Damaged","R","","Remarks","",""));
        lstAuditQuestionData31.add(new OptionData("N/A","R","","Remarks","",""));
        // Question 32 lands at index 31.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(32,"INDOOR NOTICE ELEMENTS", "Framed CSP IIBF Certificate", "S", "", "", "", false, false, lstAuditQuestionData31));



        // Four options: Yes 0, No 1, Damaged 2 and Not Updated 3, with no N/A. Questions 33 to 35
        // share this shape.
        ArrayList<OptionData> lstAuditQuestionData32=lstAuditQuestionData32 = new ArrayList<OptionData>();
        lstAuditQuestionData32.add(new OptionData("Yes","R","","Remarks","","")); // 0
        lstAuditQuestionData32.add(new OptionData("No","R","","Remarks","","")); // 1
        lstAuditQuestionData32.add(new OptionData("Damaged","R","","Remarks","",""));
        lstAuditQuestionData32.add(new OptionData("Not Updated","R","","Remarks","",""));
        // Questions 33 to 35 use this section string, including its double space. Grouping by
        // exact section text keeps them together only while every copy is spelled identically.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(33,"INDOOR  SOCIAL SERVICE POSTERS", "APY Poster", "S", "", "", "", false, false, lstAuditQuestionData32));



        ArrayList<OptionData> lstAuditQuestionData33=lstAuditQuestionData33 = new ArrayList<OptionData>();
        lstAuditQuestionData33.add(new OptionData("Yes","R","","Remarks","","")); // 0
        lstAuditQuestionData33.add(new OptionData("No","R","","Remarks","","")); // 1
        lstAuditQuestionData33.add(new OptionData("Damaged","R","","Remarks","",""));
        lstAuditQuestionData33.add(new OptionData("Not Updated","R","","Remarks","",""));
        // Question 34 lands at index 33.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(34,"INDOOR  SOCIAL SERVICE POSTERS", "PMJJBY Poster", "S", "", "", "", false, false, lstAuditQuestionData33));



        ArrayList<OptionData> lstAuditQuestionData34=lstAuditQuestionData34 = new ArrayList<OptionData>();
        lstAuditQuestionData34.add(new OptionData("Yes","R","","Remarks","","")); // 0
        lstAuditQuestionData34.add(new OptionData("No","R","","Remarks","","")); // 1
        lstAuditQuestionData34.add(new OptionData("Damaged","R","","Remarks","",""));
        lstAuditQuestionData34.add(new OptionData("Not Updated","R","","Remarks","",""));
        // Question 35 lands at index 34; its text is shorter than its neighbours' but it is stored
        // the same way.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(35,"INDOOR  SOCIAL SERVICE POSTERS", "PMSBY", "S", "", "", "", false, false, lstAuditQuestionData34));


        // Working 0, Partially 1 and Not Working 2, all with R and Remarks.
        ArrayList<OptionData> lstAuditQuestionData35=lstAuditQuestionData35 = new ArrayList<OptionData>();
        lstAuditQuestionData35.add(new OptionData("Working","R","","Remarks","","")); // 0
        lstAuditQuestionData35.add(new OptionData("Partially","R","","Remarks","","")); // 1
        lstAuditQuestionData35.add(new OptionData("Not Working","R","","Remarks","",""));
        // Question 36 opens KIOSK DEVICES & STATIONARY at index 35. That section runs through
        // question 45.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(36,"KIOSK DEVICES & STATIONARY", "PC Kiosk- working condition", "S", "", "", "", false, false, lstAuditQuestionData35));


        // Yes 0, No 1, Not Always 2 and N/A 3, each with R and Remarks.
        ArrayList<OptionData> lstAuditQuestionData36=lstAuditQuestionData36 = new ArrayList<OptionData>();
        lstAuditQuestionData36.add(new OptionData("Yes","R","","Remarks","","")); // 0
        lstAuditQuestionData36.add(new OptionData("No","R","","Remarks","","")); // 1
        lstAuditQuestionData36.add(new OptionData("Not Always","R","","Remarks","",""));
        lstAuditQuestionData36.add(new OptionData("N/A","R","","Remarks","",""));
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(37,"KIOSK DEVICES & STATIONARY", "mATM/ Pinpad-working condition", "S", "", "", "", false, false, lstAuditQuestionData36));


        // Five options, with the lowercase "faulty" at index 3 and N/A at index 4. Option text is
        // stored exactly as typed, so case-sensitive matching treats it as different from "Faulty"
        // in question 40.
        ArrayList<OptionData> lstAuditQuestionData37=lstAuditQuestionData37 = new ArrayList<OptionData>();
        lstAuditQuestionData37.add(new OptionData("Yes","R","","Remarks","","")); // 0
        lstAuditQuestionData37.add(new OptionData("No","R","","Remarks","","")); // 1
        lstAuditQuestionData37.add(new OptionData("Not Always","R","","Remarks","",""));
        lstAuditQuestionData37.add(new OptionData("faulty","R","","Remarks","",""));
        lstAuditQuestionData37.add(new OptionData("N/A","R","","Remarks","",""));
        // Question 38 lands at index 37.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(38,"KIOSK DEVICES & STATIONARY", "Receipt Printer", "S", "", "", "", false, false, lstAuditQuestionData37));



        // Not Adequate sits at index 2 and N/A at index 3.
        ArrayList<OptionData> lstAuditQuestionData38=lstAuditQuestionData38 = new ArrayList<OptionData>();
        lstAuditQuestionData38.add(new OptionData("Yes","R","","Remarks","","")); // 0
        lstAuditQuestionData38.add(new OptionData("No","R","","Remarks","","")); // 1
        lstAuditQuestionData38.add(new OptionData("Not Adequate","R","","Remarks","",""));
        lstAuditQuestionData38.add(new OptionData("N/A","R","","Remarks","",""));
        // Question 39 lands at index 38.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(39,"KIOSK DEVICES & STATIONARY", "Printing Stationary", "S", "", "", "", false, false, lstAuditQuestionData38));



        // Three options, with "Faulty" capitalised at index 2.
        ArrayList<OptionData> lstAuditQuestionData39=lstAuditQuestionData39 = new ArrayList<OptionData>();
        lstAuditQuestionData39.add(new OptionData("Yes","R","","Remarks","","")); // 0
        lstAuditQuestionData39.add(new OptionData("No","R","","Remarks","","")); // 1
        lstAuditQuestionData39.add(new OptionData("Faulty","R","","Remarks","",""));
        // Question 40 lands at index 39.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(40,"KIOSK DEVICES & STATIONARY", "CSP Stamp  & OSV Stamp", "S", "", "", "", false, false, lstAuditQuestionData39));


        // Not Updated sits at index 2 here, not at index 3 as in the poster questions.
        ArrayList<OptionData> lstAuditQuestionData40=lstAuditQuestionData40 = new ArrayList<OptionData>();
        lstAuditQuestionData40.add(new OptionData("Yes","R","","Remarks","","")); // 0
        lstAuditQuestionData40.add(new OptionData("No","R","","Remarks","","")); // 1
        lstAuditQuestionData40.add(new OptionData("Not Updated","R","","Remarks","",""));
        lstAuditQuestionData40.add(new OptionData("N/A","R","","Remarks","",""));
        // Question 41 lands at index 40.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(41,"KIOSK DEVICES & STATIONARY", "A/c Opening Form", "S", "", "", "", false, false, lstAuditQuestionData40));


        ArrayList<OptionData> lstAuditQuestionData41=lstAuditQuestionData41 = new ArrayList<OptionData>();
        lstAuditQuestionData41.add(new OptionData("Yes","R","","Remarks","","")); // 0
        lstAuditQuestionData41.add(new OptionData("No","R","","Remarks","","")); // 1
        lstAuditQuestionData41.add(new OptionData("Not Always","R","","Remarks","",""));
        lstAuditQuestionData41.add(new OptionData("N/A","R","","Remarks","",""));
        // Question 42 lands at index 41.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(42,"KIOSK DEVICES & STATIONARY", "Txn announcement on Speakers in Hindi", "S", "", "", "", false, false, lstAuditQuestionData41));


        // The three options name connection types rather than a yes/no scale, yet each still
        // carries R and Remarks.
        ArrayList<OptionData> lstAuditQuestionData42=lstAuditQuestionData42 = new ArrayList<OptionData>();
        lstAuditQuestionData42.add(new OptionData("Line Broadband","R","","Remarks","","")); // 0
        lstAuditQuestionData42.add(new OptionData("Mobile Dongle","R","","Remarks","","")); // 1
        lstAuditQuestionData42.add(new OptionData("Mobile","R","","Remarks","",""));
        // The question text keeps its leading space. Question 43 lands at index 42.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(43,"KIOSK DEVICES & STATIONARY", " Internet", "S", "", "", "", false, false, lstAuditQuestionData42));

        ArrayList<OptionData> lstAuditQuestionData43=lstAuditQuestionData43 = new ArrayList<OptionData>();
        // Question 44 is a "T" question with an empty list, at index 43; its text keeps a leading
        // space.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(44,"KIOSK DEVICES & STATIONARY", " Windows & Internet Explorer version", "T", "", "", "", false, false, lstAuditQuestionData43));

        ArrayList<OptionData> lstAuditQuestionData44=lstAuditQuestionData44 = new ArrayList<OptionData>();
        // Question 45 lands at index 44 and closes the KIOSK DEVICES & STATIONARY section.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(45,"KIOSK DEVICES & STATIONARY", "Java Version", "T", "", "", "", false, false, lstAuditQuestionData44));

        // Yes 0, No 1, Not Regular 2 and N/A 3, each with R and Remarks. Questions 46 to 52 repeat
        // this shape, each in its own list.
        ArrayList<OptionData> lstAuditQuestionData45=lstAuditQuestionData45 = new ArrayList<OptionData>();
        lstAuditQuestionData45.add(new OptionData("Yes","R","","Remarks","","")); // 0
        lstAuditQuestionData45.add(new OptionData("No","R","","Remarks","","")); // 1
        lstAuditQuestionData45.add(new OptionData("Not Regular","R","","Remarks","",""));
        lstAuditQuestionData45.add(new OptionData("N/A","R","","Remarks","",""));
        // Question 46 opens ACTIVITY REGISTERS MAINTAINENCE at index 45; the section string is
        // stored with this exact spelling and must be matched as written.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(46,"ACTIVITY REGISTERS MAINTAINENCE", "Customer contact Register", "S", "", "", "", false, false, lstAuditQuestionData45));


        ArrayList<OptionData> lstAuditQuestionData46=lstAuditQuestionData46 = new ArrayList<OptionData>();
        lstAuditQuestionData46.add(new OptionData("Yes","R","","Remarks","","")); // 0
        lstAuditQuestionData46.add(new OptionData("No","R","","Remarks","","")); // 1
        lstAuditQuestionData46.add(new OptionData("Not Regular","R","","Remarks","",""));
        lstAuditQuestionData46.add(new OptionData("N/A","R","","Remarks","",""));
        // Question 47 lands at index 46.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(47,"ACTIVITY REGISTERS MAINTAINENCE", "Daily transaction Register", "S", "", "", "", false, false, lstAuditQuestionData46));



        ArrayList<OptionData> lstAuditQuestionData47=lstAuditQuestionData47 = new ArrayList<OptionData>();
        lstAuditQuestionData47.add(new OptionData("Yes","R","","Remarks","","")); // 0
        lstAuditQuestionData47.add(new OptionData("No","R","","Remarks","","")); // 1
        lstAuditQuestionData47.add(new OptionData("Not Regular","R","","Remarks","",""));
        lstAuditQuestionData47.add(new OptionData("N/A","R","","Remarks","",""));
        // Question 48 lands at index 47.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(48,"ACTIVITY REGISTERS MAINTAINENCE", "Loan application received / disposal Register", "S", "", "", "", false, false, lstAuditQuestionData47));

        ArrayList<OptionData> lstAuditQuestionData48=lstAuditQuestionData48 = new ArrayList<OptionData>();
        lstAuditQuestionData48.add(new OptionData("Yes","R","","Remarks","","")); // 0
        lstAuditQuestionData48.add(new OptionData("No","R","","Remarks","","")); // 1
        lstAuditQuestionData48.add(new OptionData("Not Regular","R","","Remarks","",""));
        lstAuditQuestionData48.add(new OptionData("N/A","R","","Remarks","",""));
        // Question 49 lands at index 48.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(49,"ACTIVITY REGISTERS MAINTAINENCE", "Complaint Register", "S", "", "", "", false, false, lstAuditQuestionData48));



        ArrayList<OptionData> lstAuditQuestionData49=lstAuditQuestionData49 = new ArrayList<OptionData>();
        lstAuditQuestionData49.add(new OptionData("Yes","R","","Remarks","","")); // 0
        lstAuditQuestionData49.add(new OptionData("No","R","","Remarks","","")); // 1
        lstAuditQuestionData49.add(new OptionData("Not Regular","R","","Remarks","",""));
        lstAuditQuestionData49.add(new OptionData("N/A","R","","Remarks","",""));
        // Question 50 lands at index 49.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(50,"ACTIVITY REGISTERS MAINTAINENCE", "Account opening Register", "S", "", "", "", false, false, lstAuditQuestionData49));

        ArrayList<OptionData> lstAuditQuestionData50=lstAuditQuestionData50 = new ArrayList<OptionData>();
        lstAuditQuestionData50.add(new OptionData("Yes","R","","Remarks","","")); // 0
        lstAuditQuestionData50.add(new OptionData("No","R","","Remarks","","")); // 1
        lstAuditQuestionData50.add(new OptionData("Not Regular","R","","Remarks","",""));
        lstAuditQuestionData50.add(new OptionData("N/A","R","","Remarks","",""));
        // Question 51 lands at index 50.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(51,"ACTIVITY REGISTERS MAINTAINENCE", "ID card issue Register", "S", "", "", "", false, false, lstAuditQuestionData50));


        ArrayList<OptionData> lstAuditQuestionData51=lstAuditQuestionData51 = new ArrayList<OptionData>();
        lstAuditQuestionData51.add(new OptionData("Yes","R","","Remarks","","")); // 0
        lstAuditQuestionData51.add(new OptionData("No","R","","Remarks","","")); // 1
        lstAuditQuestionData51.add(new OptionData("Not Regular","R","","Remarks","",""));
        lstAuditQuestionData51.add(new OptionData("N/A","R","","Remarks","",""));
        // Question 52 lands at index 51 and closes the register section.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(52,"ACTIVITY REGISTERS MAINTAINENCE", "Visiting officials Register", "S", "", "", "", false, false, lstAuditQuestionData51));


        // Mixed Response sits at index 2; all three options carry R and Remarks.
        ArrayList<OptionData> lstAuditQuestionData52=lstAuditQuestionData52 = new ArrayList<OptionData>();
        lstAuditQuestionData52.add(new OptionData("Yes","R","","Remarks","","")); // 0
        lstAuditQuestionData52.add(new OptionData("No","R","","Remarks","","")); // 1
        lstAuditQuestionData52.add(new OptionData("Mixed Response","R","","Remarks","",""));
        // Question 53 opens OPERATIONAL HYGIENE at index 52. That section runs through question
        // 61.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(53,"OPERATIONAL HYGIENE", "Adequate Txn cash", "S", "", "", "", false, false, lstAuditQuestionData52));


        // The third option, at index 2, is a distinct answer text rather than a Not Always
        // variant.
        ArrayList<OptionData> lstAuditQuestionData53=lstAuditQuestionData53 = new ArrayList<OptionData>();
        lstAuditQuestionData53.add(new OptionData("Yes","R","","Remarks","","")); // 0
        lstAuditQuestionData53.add(new OptionData("No","R","","Remarks","","")); // 1
        lstAuditQuestionData53.add(new OptionData("Ack in Txn Register","R","","Remarks","",""));
        // Question 54 lands at index 53.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(54,"OPERATIONAL HYGIENE", "Printed Txn  Acknowledgement- issued to Customer", "S", "", "", "", false, false, lstAuditQuestionData53));


        ArrayList<OptionData> lstAuditQuestionData54=lstAuditQuestionData54 = new ArrayList<OptionData>();
        lstAuditQuestionData54.add(new OptionData("Yes","R","","Remarks","","")); // 0
        lstAuditQuestionData54.add(new OptionData("No","R","","Remarks","","")); // 1
        lstAuditQuestionData54.add(new OptionData("Not Always","R","","Remarks","",""));
        // Question 55 lands at index 54.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(55,"OPERATIONAL HYGIENE", "Hand Written receipts against Cash Handling", "S", "", "", "", false, false, lstAuditQuestionData54));

        // Two options, Branch 0 and CSP 1, both with R and Remarks.
        ArrayList<OptionData> lstAuditQuestionData55=lstAuditQuestionData55 = new ArrayList<OptionData>();
        lstAuditQuestionData55.add(new OptionData("Branch","R","","Remarks","","")); // 0
        lstAuditQuestionData55.add(new OptionData("CSP","R","","Remarks","","")); // 1
        // Question 56 lands at index 55.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(56,"OPERATIONAL HYGIENE", "Passbook Issued by", "S", "", "", "", false, false, lstAuditQuestionData55));


        ArrayList<OptionData> lstAuditQuestionData56=lstAuditQuestionData56 = new ArrayList<OptionData>();
        lstAuditQuestionData56.add(new OptionData("Yes","R","","Remarks","","")); // 0
        lstAuditQuestionData56.add(new OptionData("No","R","","Remarks","","")); // 1
        lstAuditQuestionData56.add(new OptionData("Not Always","R","","Remarks","",""));
        // Question 57 lands at index 56.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(57,"OPERATIONAL HYGIENE", "Passbooks  updated by Hand", "S", "", "", "", false, false, lstAuditQuestionData56));

        ArrayList<OptionData> lstAuditQuestionData57=lstAuditQuestionData57 = new ArrayList<OptionData>();
        lstAuditQuestionData57.add(new OptionData("Yes","R","","Remarks","","")); // 0
        lstAuditQuestionData57.add(new OptionData("No","R","","Remarks","","")); // 1
        lstAuditQuestionData57.add(new OptionData("Not Always","R","","Remarks","",""));
        // Question 58 lands at index 57; its text keeps a trailing space.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(58,"OPERATIONAL HYGIENE", "Customer's Transaction Acknowledgement in Register ", "S", "", "", "", false, false, lstAuditQuestionData57));



        ArrayList<OptionData> lstAuditQuestionData58=lstAuditQuestionData58 = new ArrayList<OptionData>();
        lstAuditQuestionData58.add(new OptionData("Yes","R","","Remarks","","")); // 0
        lstAuditQuestionData58.add(new OptionData("No","R","","Remarks","","")); // 1
        lstAuditQuestionData58.add(new OptionData("Mixed Response","R","","Remarks","",""));
        // Question 59 lands at index 58 and reuses the Mixed Response answer seen in question 53.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(59,"OPERATIONAL HYGIENE", "A/c Statement printed & issued on demand", "S", "", "", "", false, false, lstAuditQuestionData58));


        ArrayList<OptionData> lstAuditQuestionData59=lstAuditQuestionData59 = new ArrayList<OptionData>();
        lstAuditQuestionData59.add(new OptionData("Yes","R","","Remarks","","")); // 0
        lstAuditQuestionData59.add(new OptionData("No","R","","Remarks","","")); // 1
        lstAuditQuestionData59.add(new OptionData("Not Always","R","","Remarks","",""));
        // Question 60 lands at index 59.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(60,"OPERATIONAL HYGIENE", "CSP Stamp on all a/c opening forms", "S", "", "", "", false, false, lstAuditQuestionData59));


        // Bank 0, IIBF Agency 1 and Not Certified 2, all with R and Remarks.
        ArrayList<OptionData> lstAuditQuestionData60=lstAuditQuestionData60 = new ArrayList<OptionData>();
        lstAuditQuestionData60.add(new OptionData("Bank","R","","Remarks","","")); // 0
        lstAuditQuestionData60.add(new OptionData("IIBF Agency","R","","Remarks","","")); // 1
        lstAuditQuestionData60.add(new OptionData("Not Certified","R","","Remarks","",""));
        // Question 61 lands at index 60 and is the last OPERATIONAL HYGIENE entry.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(61,"OPERATIONAL HYGIENE", "IIBF Certification", "S", "", "", "", false, false, lstAuditQuestionData60));


        // Only the two lowest ratings, Nil 0 and Low 1, carry the R code, with the label
        // Challenges; Moderate 2 and Aggressive 3 carry none. Questions 62 to 72 all use this
        // four-option scale in their own lists.
        ArrayList<OptionData> lstAuditQuestionData61=lstAuditQuestionData61 = new ArrayList<OptionData>();
        lstAuditQuestionData61.add(new OptionData("Nil","R","","Challenges","","")); // 0
        lstAuditQuestionData61.add(new OptionData("Low","R","","Challenges","","")); // 1
        lstAuditQuestionData61.add(new OptionData("Moderate","","","","",""));
        lstAuditQuestionData61.add(new OptionData("Aggressive","","","","",""));
        // Question 62 opens a section at index 61. Questions 62 to 68 share this exact section
        // string.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(62,"KIOSK's BC TRANSACTIONS", "Customer Account Opening", "S", "", "", "", false, false, lstAuditQuestionData61));


        ArrayList<OptionData> lstAuditQuestionData62=lstAuditQuestionData62 = new ArrayList<OptionData>();
        lstAuditQuestionData62.add(new OptionData("Nil","R","","Challenges","","")); // 0
        lstAuditQuestionData62.add(new OptionData("Low","R","","Challenges","","")); // 1
        lstAuditQuestionData62.add(new OptionData("Moderate","","","","",""));
        lstAuditQuestionData62.add(new OptionData("Aggressive","","","","",""));
        // Question 63 lands at index 62.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(63,"KIOSK's BC TRANSACTIONS", "Aadhaar Seeding", "S", "", "", "", false, false, lstAuditQuestionData62));

        ArrayList<OptionData> lstAuditQuestionData63=lstAuditQuestionData63 = new ArrayList<OptionData>();
        lstAuditQuestionData63.add(new OptionData("Nil","R","","Challenges","","")); // 0
        lstAuditQuestionData63.add(new OptionData("Low","R","","Challenges","","")); // 1
        lstAuditQuestionData63.add(new OptionData("Moderate","","","","",""));
        lstAuditQuestionData63.add(new OptionData("Aggressive","","","","",""));
        // Question 64 lands at index 63.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(64,"KIOSK's BC TRANSACTIONS", "RD / FD Account Opening", "S", "", "", "", false, false, lstAuditQuestionData63));


        ArrayList<OptionData> lstAuditQuestionData64=lstAuditQuestionData64 = new ArrayList<OptionData>();
        lstAuditQuestionData64.add(new OptionData("Nil","R","","Challenges","","")); // 0
        lstAuditQuestionData64.add(new OptionData("Low","R","","Challenges","","")); // 1
        lstAuditQuestionData64.add(new OptionData("Moderate","","","","",""));
        lstAuditQuestionData64.add(new OptionData("Aggressive","","","","",""));
        // Question 65 lands at index 64.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(65,"KIOSK's BC TRANSACTIONS", "AEPS  Transactions", "S", "", "", "", false, false, lstAuditQuestionData64));


        ArrayList<OptionData> lstAuditQuestionData65=lstAuditQuestionData65 = new ArrayList<OptionData>();
        lstAuditQuestionData65.add(new OptionData("Nil","R","","Challenges","","")); // 0
        lstAuditQuestionData65.add(new OptionData("Low","R","","Challenges","","")); // 1
        lstAuditQuestionData65.add(new OptionData("Moderate","","","","",""));
        lstAuditQuestionData65.add(new OptionData("Aggressive","","","","",""));
        // Question 66 lands at index 65.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(66,"KIOSK's BC TRANSACTIONS", "ATM card Txns", "S", "", "", "", false, false, lstAuditQuestionData65));

        ArrayList<OptionData> lstAuditQuestionData66=lstAuditQuestionData66 = new ArrayList<OptionData>();
        lstAuditQuestionData66.add(new OptionData("Nil","R","","Challenges","","")); // 0
        lstAuditQuestionData66.add(new OptionData("Low","R","","Challenges","","")); // 1
        lstAuditQuestionData66.add(new OptionData("Moderate","","","","",""));
        lstAuditQuestionData66.add(new OptionData("Aggressive","","","","",""));
        // The question text keeps its leading space. Question 67 lands at index 66.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(67,"KIOSK's BC TRANSACTIONS", " Off US Transactions", "S", "", "", "", false, false, lstAuditQuestionData66));


        ArrayList<OptionData> lstAuditQuestionData67=lstAuditQuestionData67 = new ArrayList<OptionData>();
        lstAuditQuestionData67.add(new OptionData("Nil","R","","Challenges","","")); // 0
        lstAuditQuestionData67.add(new OptionData("Low","R","","Challenges","","")); // 1
        lstAuditQuestionData67.add(new OptionData("Moderate","","","","",""));
        lstAuditQuestionData67.add(new OptionData("Aggressive","","","","",""));
        // Question 68 lands at index 67 and is the last entry carrying this section string.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(68,"KIOSK's BC TRANSACTIONS", "Fund / Money Transfer", "S", "", "", "", false, false, lstAuditQuestionData67));


        ArrayList<OptionData> lstAuditQuestionData68=lstAuditQuestionData68 = new ArrayList<OptionData>();
        lstAuditQuestionData68.add(new OptionData("Nil","R","","Challenges","","")); // 0
        lstAuditQuestionData68.add(new OptionData("Low","R","","Challenges","","")); // 1
        lstAuditQuestionData68.add(new OptionData("Moderate","","","","",""));
        lstAuditQuestionData68.add(new OptionData("Aggressive","","","","",""));
        // The section string for questions 69 to 72 differs by one letter from the one used for 62
        // to 68. Exact-string grouping therefore places them under a separate heading. Question 69
        // lands at index 68.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(69,"KIOSK's BF TRANSACTIONS", "Loan Sourcing", "S", "", "", "", false, false, lstAuditQuestionData68));


        ArrayList<OptionData> lstAuditQuestionData69=lstAuditQuestionData69 = new ArrayList<OptionData>();
        lstAuditQuestionData69.add(new OptionData("Nil","R","","Challenges","","")); // 0
        lstAuditQuestionData69.add(new OptionData("Low","R","","Challenges","","")); // 1
        lstAuditQuestionData69.add(new OptionData("Moderate","","","","",""));
        lstAuditQuestionData69.add(new OptionData("Aggressive","","","","",""));
        // Question 70 lands at index 69.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(70,"KIOSK's BF TRANSACTIONS", "NPA Collection", "S", "", "", "", false, false, lstAuditQuestionData69));


        ArrayList<OptionData> lstAuditQuestionData70=lstAuditQuestionData70 = new ArrayList<OptionData>();
        lstAuditQuestionData70.add(new OptionData("Nil","R","","Challenges","","")); // 0
        lstAuditQuestionData70.add(new OptionData("Low","R","","Challenges","","")); // 1
        lstAuditQuestionData70.add(new OptionData("Moderate","","","","",""));
        lstAuditQuestionData70.add(new OptionData("Aggressive","","","","",""));
        // Question 71 lands at index 70.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(71,"KIOSK's BF TRANSACTIONS", "Large RD / FD Sourcing", "S", "", "", "", false, false, lstAuditQuestionData70));


        ArrayList<OptionData> lstAuditQuestionData71=lstAuditQuestionData71 = new ArrayList<OptionData>();
        lstAuditQuestionData71.add(new OptionData("Nil","R","","Challenges","","")); // 0
        lstAuditQuestionData71.add(new OptionData("Low","R","","Challenges","","")); // 1
        lstAuditQuestionData71.add(new OptionData("Moderate","","","","",""));
        lstAuditQuestionData71.add(new OptionData("Aggressive","","","","",""));
        // Question 72 lands at index 71 and is the last question on the Nil-to-Aggressive scale.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(72,"KIOSK's BF TRANSACTIONS", "Non-Kiosk-, Branch Customer Services ( Aadhaar, Insurance, APY, etc)", "S", "", "", "", false, false, lstAuditQuestionData71));


        ArrayList<OptionData> lstAuditQuestionData72=lstAuditQuestionData72 = new ArrayList<OptionData>();
        // Question 73 opens BANK SUPPORT & MONITORING at index 72 as a "T" question with an empty
        // list.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(73,"BANK SUPPORT & MONITORING", "Average No. of days of Activating Customer Account", "T", "", "", "", false, false, lstAuditQuestionData72));

        ArrayList<OptionData> lstAuditQuestionData73=lstAuditQuestionData73 = new ArrayList<OptionData>();
        // Good at index 0 carries no code. Average 1 and Poor 2 carry R with the Challenges label,
        // so only the weaker ratings take the R code.
        lstAuditQuestionData73.add(new OptionData("Good","","","","","")); // 0
        lstAuditQuestionData73.add(new OptionData("Average","R","","Challenges","","")); // 1
        lstAuditQuestionData73.add(new OptionData("Poor","R","","Challenges","",""));
        // Question 74 lands at index 73.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(74,"BANK SUPPORT & MONITORING", "Level of Support by Link Branch /RBO", "S", "", "", "", false, false, lstAuditQuestionData73));



        // Only No at index 1 carries R with Challenges. This is the reverse of question 16, where
        // only Yes carries the code.
        ArrayList<OptionData> lstAuditQuestionData74=lstAuditQuestionData74 = new ArrayList<OptionData>();
        lstAuditQuestionData74.add(new OptionData("Yes","","","","","")); // 0
        lstAuditQuestionData74.add(new OptionData("No","R","","Challenges","","")); // 1
        // Question 75 lands at index 74.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(75,"BANK SUPPORT & MONITORING", "Interval of Visits by Bank Official &  recorded in visit book", "S", "", "", "", false, false, lstAuditQuestionData74));


        // Six options with no codes: Weekly 0, Monthly 1, Quarterly 2, Halfyearly 3, Yearly 4 and
        // Irregular 5.
        ArrayList<OptionData> lstAuditQuestionData75=lstAuditQuestionData75 = new ArrayList<OptionData>();
        lstAuditQuestionData75.add(new OptionData("Weekly","","","","","")); // 0
        lstAuditQuestionData75.add(new OptionData("Monthly","","","","","")); // 1
        lstAuditQuestionData75.add(new OptionData("Quarterly","","","","",""));
        lstAuditQuestionData75.add(new OptionData("Halfyearly","","","","",""));
        lstAuditQuestionData75.add(new OptionData("Yearly","","","","",""));
        lstAuditQuestionData75.add(new OptionData("Irregular","","","","",""));
        // Question 76 lands at index 75; its text keeps the trailing colon and space.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(76,"BANK SUPPORT & MONITORING", "Interval of Visits : ", "S", "", "", "", false, false, lstAuditQuestionData75));


        // Questions 77 to 81 are "T" questions whose section string and question text are
        // identical, each with its own empty list.
        ArrayList<OptionData> lstAuditQuestionData76=lstAuditQuestionData76 = new ArrayList<OptionData>();
        // Question 77 lands at index 76.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(77,"CSP's CHALLENGES wrt BANK", "CSP's CHALLENGES wrt BANK", "T", "", "", "", false, false, lstAuditQuestionData76));


        ArrayList<OptionData> lstAuditQuestionData77=lstAuditQuestionData77 = new ArrayList<OptionData>();
        // Question 78 lands at index 77.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(78,"OPERATIONAL ISSUES / COMPLAINTS By CSP", "OPERATIONAL ISSUES / COMPLAINTS By CSP", "T", "", "", "", false, false, lstAuditQuestionData77));


        ArrayList<OptionData> lstAuditQuestionData78=lstAuditQuestionData78 = new ArrayList<OptionData>();
        // Question 79 lands at index 78; the double space in its strings is stored as written.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(79,"RESOLUTIONS/ TRAININGS  provided by OFFICIAL", "RESOLUTIONS/ TRAININGS  provided by OFFICIAL", "T", "", "", "", false, false, lstAuditQuestionData78));

        ArrayList<OptionData> lstAuditQuestionData79=lstAuditQuestionData79 = new ArrayList<OptionData>();
        // Question 80 lands at index 79.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(80,"END CUSTOMER's FEEDBACK wrt CSP", "END CUSTOMER's FEEDBACK wrt CSP", "T", "", "", "", false, false, lstAuditQuestionData79));

        ArrayList<OptionData> lstAuditQuestionData80=lstAuditQuestionData80 = new ArrayList<OptionData>();
        // Question 81 lands at index 80.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(81,"AUDITOR's FEEDBACK / OBSERVATIONS / SUGGESTIONS", "AUDITOR's FEEDBACK / OBSERVATIONS / SUGGESTIONS", "T", "", "", "", false, false, lstAuditQuestionData80));

        // The last three questions use type "M" and each list ends with a None option. Here there
        // are eight options, with None at index 7; "Txn Failure" at index 5 and "handling" at
        // index 6 are stored as two separate options.
        ArrayList<OptionData> lstAuditQuestionData81=lstAuditQuestionData81 = new ArrayList<OptionData>();
        lstAuditQuestionData81.add(new OptionData("Document Centre","","","","","")); // 0
        lstAuditQuestionData81.add(new OptionData("Program Letter","","","","","")); // 1
        lstAuditQuestionData81.add(new OptionData("Training Material","","","","",""));
        lstAuditQuestionData81.add(new OptionData("Commision Details","","","","",""));
        lstAuditQuestionData81.add(new OptionData("Services","","","","",""));
        lstAuditQuestionData81.add(new OptionData("Txn Failure","","","","",""));
        lstAuditQuestionData81.add(new OptionData("handling","","","","",""));
        lstAuditQuestionData81.add(new OptionData("None","","","","",""));
        // Question 82 opens XPRESSO at index 81.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(82,"XPRESSO", "CSP's awareness of Xpresso's Tools / Processes", "M", "", "", "", false, false, lstAuditQuestionData81));


        // Four options with no codes: Helpdesk 0, Services Sale 1, eLimit 2 and None 3.
        ArrayList<OptionData> lstAuditQuestionData82=lstAuditQuestionData82 = new ArrayList<OptionData>();
        lstAuditQuestionData82.add(new OptionData("Helpdesk","","","","","")); // 0
        lstAuditQuestionData82.add(new OptionData("Services Sale","","","","","")); // 1
        lstAuditQuestionData82.add(new OptionData("eLimit","","","","",""));
        lstAuditQuestionData82.add(new OptionData("None","","","","",""));
        // Question 83 lands at index 82.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(83,"XPRESSO", "CSP's awareness using Xpresso Mobile App", "M", "", "", "", false, false, lstAuditQuestionData82));

        // Eight options with None at index 7. The option at index 1 keeps a trailing space in its
        // text, so exact matching on that option text must include it.
        ArrayList<OptionData> lstAuditQuestionData83=lstAuditQuestionData83 = new ArrayList<OptionData>();
        lstAuditQuestionData83.add(new OptionData("Recharges","","","","","")); // 0
        lstAuditQuestionData83.add(new OptionData("Electricity & Gas Bill Pay ","","","","","")); // 1
        lstAuditQuestionData83.add(new OptionData("Insurance Premium Collection","","","","",""));
        lstAuditQuestionData83.add(new OptionData("Health Insurance","","","","",""));
        lstAuditQuestionData83.add(new OptionData("Money Transfer","","","","",""));
        lstAuditQuestionData83.add(new OptionData("Ticketing","","","","",""));
        lstAuditQuestionData83.add(new OptionData("PAN Card","","","","",""));
        lstAuditQuestionData83.add(new OptionData("None","","","","",""));
        // The final append puts question 84 at index 83, leaving the shared list at size 84 when
        // the constructor returns.
        AppGlobal.auditQuestionArrayList.add(new AuditQuestion(84,"XPRESSO", "CSP's awareness aware of Xpresso's Services", "M", "", "", "", false, false, lstAuditQuestionData83));



    }
}
