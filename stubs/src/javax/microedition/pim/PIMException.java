/*
 * Stand-in for the JSR-75 PIM API of the phone (javax.microedition.pim): a small
 * in-memory contact book, one per JVM, with the members this project calls.
 */
package javax.microedition.pim;

/**
 * A failure of the contact book.
 */
public class PIMException extends Exception {

    private int reason;

    public PIMException(String detailMessage, int reason) {
        super(detailMessage);
        this.reason = reason;
    }

    /**
     * @return the reason code given at construction.
     */
    public int getReason() {
        return reason;
    }
}
