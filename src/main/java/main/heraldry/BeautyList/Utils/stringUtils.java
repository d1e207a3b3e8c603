/*
 * Turns &-codes into section-sign codes, so "&cStaff" becomes "§cStaff"; uppercase code letters
 * are left alone.
 */
package main.heraldry.BeautyList.Utils;

public class stringUtils {

    public static String convert(String text) {
        return text.replaceAll("&([0-9a-fk-or])", "\u00a7$1");
    }
}
