/*
 * Picks 0, 2, 4 or 6 at random with fixed weights. It compares one uniform float against running
 * sums of the rate fields.
 */
package com.zq.cofofitapp.utils;

import java.util.Random;

public class RandomNumber {
    /**
     * Each rate is the chance of its index. The odd-indexed rates are zero and no branch returns
     * an odd value, so only 0, 2, 4 and 6 come out, at about 25%, 25%, 15% and 35%.
     */
    private static double rate0 = .25;
    private static double rate1 = 0;
    private static double rate2 = .25;
    private static double rate3 = 0;
    private static double rate4 = .15;
    private static double rate5 = 0;
    private static double rate6 = .35;
    private static double rate7 = 0;

    public static int getRandomNum() {
        Random random = new Random();
        float randomNumber = random.nextFloat();

        // The running bounds are 0.25, 0.5, 0.65 and 1.0. A draw of 0.6 fails the first two ranges
        // and returns 4. A value on a shared bound goes to the earlier branch.
        if (randomNumber >= 0 && randomNumber <= rate0){
            System.out.println("randomNumber:" +randomNumber);
            return 0;
        }else if (randomNumber >= rate0 + rate1 && randomNumber <= rate0 + rate1 + rate2){
            System.out.println("randomNumber:" +randomNumber);
            return 2;
        }else if (randomNumber >= rate0 + rate1 + rate2 + rate3 && randomNumber <= rate0 + rate1 + rate2 + rate3 + rate4){
            System.out.println("randomNumber:" +randomNumber);
            return 4;
        }else if (randomNumber >= rate0 + rate1 + rate2 + rate3 + rate4 + rate5 && randomNumber <= rate0 + rate1 + rate2 + rate3 + rate4 + rate5 + rate6){
            System.out.println("randomNumber:" +randomNumber);
            return 6;
        }
        return 0;
    }
}
