/*
 * Empty marker type; the single-list tab handler keeps its skin, price and age callbacks as this
 * type.
 */
package com.zaltano.princessmakeup.classes.common.views;

public interface DropDownContent {

}
