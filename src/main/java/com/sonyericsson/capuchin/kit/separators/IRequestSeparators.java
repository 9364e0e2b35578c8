package com.sonyericsson.capuchin.kit.separators;

/**
 * Marks the classes that read and write the data request format, whose
 * separators are \u2660 between the fields of an object, \u2663 between a type
 * and its value or between the elements of an array, and \u2665 for a null.
 */
public interface IRequestSeparators {
}
