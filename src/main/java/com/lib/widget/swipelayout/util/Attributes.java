/*
 * Holds the Mode enum whose Single and Multiple values swipe item managers get and set.
 */
package com.lib.widget.swipelayout.util;

public class Attributes {

    public enum Mode {

        Single, Multiple
    }

}
