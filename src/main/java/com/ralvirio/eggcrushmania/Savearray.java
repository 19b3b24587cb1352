/*
 * Converts numeric arrays and collections to comma-separated strings, and parses such strings back
 * into arrays, so an array can be stored as one SharedPreferences string. Each saveStateArray
 * overload joins the elements with "," and adds no trailing comma. The get*Array methods split on
 * "," and parse each piece. For example, {3,0,2} becomes "3,0,2", and getIntArray("3,0,2") returns
 * {3,0,2}.
 */
package com.ralvirio.eggcrushmania;

import java.util.Collection;

public class Savearray {
 
       /**
        * A comma follows every element except the last; an empty array gives "".
        */
       public String saveStateArray(int[] level) {
            StringBuilder levelStr = new StringBuilder();
            for (int i = 0; i < level.length; i++) {
                if (i < level.length - 1)
                    levelStr = levelStr.append(level[i]+",");
                else levelStr = levelStr.append(level[i]);
            }
            return levelStr.toString();
        }
       
       /**
        * Floats use Java's default text form, e.g. 1.5f becomes "1.5", which getFloatArray can
        * parse again.
        */
       public String saveStateArray(float[] level) {
           StringBuilder levelStr = new StringBuilder();
           for (int i = 0; i < level.length; i++) {
               if (i < level.length - 1)
                   levelStr = levelStr.append(level[i]+",");
               else levelStr = levelStr.append(level[i]);
           }
           return levelStr.toString();
       }
       
      
       public String saveStateArray(double[] level) {
           StringBuilder levelStr = new StringBuilder();
           for (int i = 0; i < level.length; i++) {
               if (i < level.length - 1)
                   levelStr = levelStr.append(level[i]+",");
               else levelStr = levelStr.append(level[i]);
           }
           return levelStr.toString();
       }
       
       
       public String saveStateArray(long[] level) {
           StringBuilder levelStr = new StringBuilder();
           for (int i = 0; i < level.length; i++) {
               if (i < level.length - 1)
                   levelStr = levelStr.append(level[i]+",");
               else levelStr = levelStr.append(level[i]);
           }
           return levelStr.toString();
       }

       /**
        * A null element is written as "null" by string concatenation, and none of the numeric
        * parsers below accept that text.
        */
       public String saveStateArray(Number[] level) {
           StringBuilder levelStr = new StringBuilder();
           for (int i = 0; i < level.length; i++) {
               if (i < level.length - 1)
                   levelStr = levelStr.append(level[i]+",");
               else levelStr = levelStr.append(level[i]);
           }
           return levelStr.toString();
       }
     
       public String saveStateArray(Collection<?> listVal) {
           StringBuilder levelStr = new StringBuilder();
           // Elements follow the collection's iteration order, and each is written with its
           // toString text.
           Object[] level=listVal.toArray();
           for (int i = 0; i < level.length; i++) {
               if (i < level.length - 1) levelStr = levelStr.append(level[i]+",");
               else levelStr = levelStr.append(level[i]);
           }
           return levelStr.toString();
       }
       
       public int[] getIntArray(String level){
           // Splitting "" gives one empty piece, which makes valueOf throw NumberFormatException.
           // split also drops trailing empty pieces, so "1,2," gives two values.
           String [] temp=level.split(",");
           int [] levelArray=new int[temp.length];
           for(int i=0;i<levelArray.length;i++){
               // Pieces are parsed exactly as they are, so a space, as in "1, 2", makes
               // Integer.valueOf throw.
               levelArray[i]=Integer.valueOf(temp[i]);
           }
           return levelArray;
       }
       
       public long[] getLongArray(String level){
           String [] temp=level.split(",");
           long [] levelArray=new long[temp.length];
           for(int i=0;i<levelArray.length;i++){
               levelArray[i]=Long.valueOf(temp[i]);
           }
           return levelArray;
       }
       
       public float[] getFloatArray(String level){
           String [] temp=level.split(",");
           float [] levelArray=new float[temp.length];
           for(int i=0;i<levelArray.length;i++){
               levelArray[i]=Float.valueOf(temp[i]);
           }
           return levelArray;
       }
       public double[] getDoubleArray(String level){
           String [] temp=level.split(",");
           double [] levelArray=new double[temp.length];
           for(int i=0;i<levelArray.length;i++){
               levelArray[i]=Double.valueOf(temp[i]);
           }
           return levelArray;
       }
       public String[] getStringArray(String level){
           // The pieces are returned without parsing or trimming.
           return level.split(",");
       }
     
      
 
    }
