/*
 * Stand-in for the JSR-75 PIM API of the phone (javax.microedition.pim): a small
 * in-memory contact book, one per JVM, with the members this project calls.
 */
package javax.microedition.pim;

import java.util.Enumeration;

/**
 * A handle on a list of PIM items.
 */
public interface PIMList {

    boolean isSupportedField(int field);

    boolean isSupportedAttribute(int field, int attribute);

    boolean isSupportedArrayElement(int stringArrayField, int stringArrayElement);

    int stringArraySize(int stringArrayField);

    /**
     * @return a snapshot of the items committed to the list.
     */
    Enumeration items() throws PIMException;

    void close() throws PIMException;
}
