package com.rendavio.photopeshayarilikhe;

/**
 * Static state of the text art: its base fonts, its style flags and the text back from the text
 * editor screen.
 */
public class Mahi_Info_UtilSupport {
    /** Asset paths of the base fonts; font indexes into it. */
    public static String[] fontFromAsset = {"font/style3.ttf"};
    public static int font = 0;
    public static boolean isnormal = true;
    public static boolean isbold;
    public static boolean isitalic;
    public static boolean isunderline;
    public static boolean isimagesaved;
    public static String txt_fromtexteditor = "";
}
