/*
 * Converts an amount to a rank label by checking ranges in order, and converts a numeric type code
 * to a label.
 */
package com.elsatro.merchant.utils;

public class RankUtils {
    public static String getRank(int amount){
        String rank = "";
        // The branches are tested from top to bottom and the first match wins, so a boundary value
        // such as 50000 gets the label of the lower range.
        if (amount < (10000)) {
            rank = "小将";
        } else if (amount>=10000&&amount <= 50000) {
            rank = "少将";
        } else if (amount>=50000&&amount <= (100000)) {
            rank = "中将";
        } else if (amount>= 100000&&amount <= (500000)) {
            rank = "上将";
        } else if (amount >= 500000&&amount <= (1000000)) {
            rank = "少校";
        } else if (amount >= 100000&&amount <= (2000000)) {
            rank = "中校";
        } else if (amount >= 2000000&&amount <= (5000000)) {
            rank = "上校";
        } else if (amount >= 5000000&&amount <= (10000000)) {
            rank = "大校";
        } else if (amount >= (1000000)) {
            rank = "元帅";
        }
        return rank;
    }

    /**
     * Codes 1, 2 and 3 each have a label, and any other code gives an empty string.
     */
    public static String getShoptype(int type){
            return  type == 1?"自营":type == 2 ?"合作方":type == 3?"第三方":"";
         }
}
