/*
 * Holds one global Boolean flag, which is null until some code assigns it.
 */
package helpers;

public class AppFlags {
    public static Boolean flag;
}
