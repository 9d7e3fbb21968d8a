package com.elsatro.merchant.utils;

import android.graphics.Point;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

public class StringUtil {
    protected static String Tag = "StringUtil";

    public static String convertStr(double num){
        String value ="0.00";
        try{
            BigDecimal b   =   new   BigDecimal(num);
            // new BigDecimal(double) keeps the exact binary value, so rounding to six places
            // matters. For example, 0.1 becomes 0.100000 and then "0.1" after stripping zeros.
            value   =   b.setScale(6,   BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return value;
    }

    public static String convertStr2(String num){
        String value ="0.00";
        try{
            // Rounds to 12 significant digits, so "1.23456789012345" gives "1.23456789012". Null
            // or unparsable text falls to the catch and gives "0.00".
            BigDecimal b   =   new   BigDecimal(num, new MathContext(12, RoundingMode.HALF_UP));
            value   =  b.stripTrailingZeros().toPlainString();
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return value;
    }
    public static String convertStr3(String num){
        String value ="0.00";
        try{
            BigDecimal b   =   new   BigDecimal(num, new MathContext(12, RoundingMode.HALF_UP));
            value   =  b.stripTrailingZeros().toPlainString();
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return value;
    }

    public static String convertStr4(double num){
        String value ="0.00";
        try{
            BigDecimal b   =   new   BigDecimal(num);
            // Two places with half-up, then zeros are stripped, so 3.0 gives "3" and 2.5 gives
            // "2.5".
            value   =   b.setScale(2,   BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return value;
    }

    public static String getOrg(String url){
        if(TextUtils.isEmpty(url)||url.equals("null")||url.startsWith("file://")){
            return url;
        }
        if(url.contains("alicdn.com/imgextra")){
            int j = url.indexOf(".jpg_");
            // Everything from the first ".jpg_" up to the last ".jpg" is removed, so
            // "a.jpg_400x400.jpg" becomes "a.jpg".
            int i = url.lastIndexOf(".jpg");
            url=url.substring(0,j)+url.substring(i,url.length());
        }

        return url;
    }

    public static String getThumb(String url,int w,int h){
        if(TextUtils.isEmpty(url)||url.equals("null")||url.startsWith("file://")){
            return url;
        }
        if(url.contains("alicdn.com/imgextra")){
            int j = url.indexOf(".jpg_");
            int l = j + ".jpg_".length();
            int i = url.lastIndexOf(".jpg");
            // The text between ".jpg_" and the last ".jpg" is read as WxH. If it does not parse,
            // the URL is left unchanged.
            String sub = url.substring(l,i);
            String subs[] = sub.split("x");
            if(subs.length==2){
                try{
                    int imgW = Integer.parseInt(subs[0]);
                    int imgH = Integer.parseInt(subs[1]);
                    // The new edge is the smaller of the image's shorter side and the larger
                    // requested side. For example, a 800x600 image with w=250 and h=150 gives 250,
                    // which rounds down to 200x200.
                    int imgMin = Math.min(imgW,imgH);
                    int max = w>h?w:h;
                    // round down to a multiple of 100, at least 100
                    int size = Math.min(imgMin,max)/100==0?100:Math.min(imgMin,max)/100*100;
                    url=url.substring(0,l)+size+"x"+size+url.substring(i,url.length());
                }catch (NumberFormatException e){
                }
            }
        }
        return url;
    }

    public static Point getThumbSize(String url){
        Point thumbSize = new Point(400,400);
        if(TextUtils.isEmpty(url)||url.equals("null")||url.startsWith("file://")){
            return thumbSize;
        }
        if(url.contains("alicdn.com/imgextra")){
            int j = url.indexOf(".jpg_");
            int l = j + ".jpg_".length();
            int i = url.lastIndexOf(".jpg");
            String sub = url.substring(l,i);
            String subs[] = sub.split("x");
            if(subs.length==2){
                try{
                    int w = Integer.parseInt(subs[0]);
                    int h = Integer.parseInt(subs[1]);
                    // The longer side becomes 400 and the other is scaled by integer division, so
                    // 800x600 gives 400x300.
                    if(h<w){
                        thumbSize.x = 400;
                        thumbSize.y = 400*h/w;
                    } else {
                        thumbSize.y = 400;
                        thumbSize.x = 400*w/h;
                    }

                }catch (NumberFormatException e){
                }
            }
        }
        return thumbSize;
    }

    public static float str2Float(String str){
        LogUtils.e("+++++++++++++++++++"+(0f > 0F));
        // Input that StringUtils.isEmpty accepts gives 0. Otherwise Float.parseFloat throws on
        // non-numeric text.
        if(StringUtils.isEmpty(str)){
            return 0f;
        }
        return Float.parseFloat(str);
    }
}
