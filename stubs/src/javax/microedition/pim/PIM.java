/*
 * Stand-in for the JSR-75 PIM API of the phone (javax.microedition.pim): a small
 * in-memory contact book, one per JVM, with the members this project calls.
 */
package javax.microedition.pim;

/**
 * Opens the contact book.
 */
public class PIM {

    public static final int CONTACT_LIST = 1;
    public static final int READ_ONLY = 1;
    public static final int READ_WRITE = 3;

    private static final PIM instance = new PIM();

    /**
     * @return the only instance.
     */
    public static PIM getInstance() {
        return instance;
    }

    /**
     * Opens a new handle on the one contact book; the type and mode are not
     * checked.
     */
    public PIMList openPIMList(int pimListType, int mode) throws PIMException {
        return new ContactBook();
    }
}
