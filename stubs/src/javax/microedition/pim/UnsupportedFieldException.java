/*
 * Stand-in for the JSR-75 PIM API of the phone (javax.microedition.pim): a small
 * in-memory contact book, one per JVM, with the members this project calls.
 */
package javax.microedition.pim;

/**
 * Thrown when a field the book does not support is used.
 */
public class UnsupportedFieldException extends RuntimeException {

    public UnsupportedFieldException(String detailMessage) {
        super(detailMessage);
    }
}
