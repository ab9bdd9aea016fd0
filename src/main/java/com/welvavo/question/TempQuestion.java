/*
 * Holds one process-wide static int, starting at 1, which QuestionActivity's submit button reads.
 */
package com.welvavo.question;

public class TempQuestion {
    public static int CheckAnsswer = 1;

    public static int getCheckAnsswer() {
        return CheckAnsswer;
    }

    public static void setCheckAnsswer(int checkAnsswer) {
        CheckAnsswer = checkAnsswer;
    }
}
